/*
 * Turns times into local-midnight timestamps with java.util.Calendar in the default zone and
 * locale; startOfWeek builds on startOfDay.
 */
package util

import java.util.Calendar

// Local midnight of the day that holds ms, in the device's time zone.
fun startOfDay(ms: Long): Long = Calendar.getInstance().run {
    // Example: 15:30 local time becomes 00:00 on the same date.
    timeInMillis = ms
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    timeInMillis
}

// Local midnight of the first day of this week, as the device's locale starts the week.
fun startOfWeek(): Long = Calendar.getInstance().run {
    // Today's midnight is the base, so moving to the locale's first weekday keeps the time at
    // 00:00.
    timeInMillis = startOfDay(System.currentTimeMillis())
    set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
    timeInMillis
}
