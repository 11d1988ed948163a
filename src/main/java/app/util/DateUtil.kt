package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Day lists for the step charts, in the step records' MM-dd form. */
object DateUtil {

    /** The last seven days, oldest first, ending with today. */
    @JvmStatic
    fun buildRecentDates(): List<String> {
        val format = SimpleDateFormat("MM-dd", Locale.getDefault())
        val dates = ArrayList<String>()
        for (i in 6 downTo 0) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, -i)
            dates.add(format.format(calendar.time))
        }
        return dates
    }

    @JvmStatic
    fun getWeekDates(): List<String> = buildRecentDates()

    @JvmStatic
    fun today(): String = DateFormatter.today()
}
