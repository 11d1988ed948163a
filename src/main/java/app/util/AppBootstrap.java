package app.util;

public final class AppBootstrap {
    public static final AppBootstrap INSTANCE = new AppBootstrap();

    public String getTodayString() {
        return DateFormatter.todayDate();
    }

    public static class DateFormatter extends app.util.DateFormatter {
    }
}
