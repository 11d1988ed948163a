package app.util;

public final class AppBootstrap {
    public static final AppBootstrap INSTANCE = new AppBootstrap();

    public String getTodayString() {
        return DateFormatter.todayDate();
    }

    public static class DateFormatter extends app.util.DateFormatter {

        private static java.util.Calendar dayFromToday(int days) {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.add(java.util.Calendar.DAY_OF_MONTH, days);
            return calendar;
        }

        /** A race is named by its day as an issue, MMdd期, like the sign-up dialog's issue number. */
        private static String issue(int days) {
            return new java.text.SimpleDateFormat("MMdd", java.util.Locale.getDefault()).format(dayFromToday(days).getTime()) + "期";
        }

        /** Tomorrow's race, the one a sign-up today enters. */
        public static String getAfterDayText() {
            return issue(1);
        }

        /** Today's race, the one running now. */
        public static String getCurrentDayText() {
            return issue(0);
        }

        /** Yesterday's race, whose reward is claimed today. */
        public static String getBeforeDayText() {
            return issue(-1);
        }

        /** Seconds since today's race began at midnight; 86400 stands for a whole race day. */
        public static int getRaceStartDay() {
            java.util.Calendar now = java.util.Calendar.getInstance();
            return now.get(java.util.Calendar.HOUR_OF_DAY) * 3600 + now.get(java.util.Calendar.MINUTE) * 60 + now.get(java.util.Calendar.SECOND);
        }

        /** The day count the participant figures grow by: today's day of the month. */
        public static int getRaceDays() {
            return dayFromToday(0).get(java.util.Calendar.DAY_OF_MONTH);
        }

        /** The day count of yesterday's race. */
        public static int getPreviousRaceDays() {
            return dayFromToday(-1).get(java.util.Calendar.DAY_OF_MONTH);
        }

        /** The day count of tomorrow's race, the one open for sign-up. */
        public static int getRaceEndDay() {
            return dayFromToday(1).get(java.util.Calendar.DAY_OF_MONTH);
        }
    }
}
