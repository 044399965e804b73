/*
 * Turns a millisecond count into a zero-padded hours:minutes:seconds string.
 */
package ej.easyjoy.screenlock.cn.ui

object TimeUtils {
    private fun getTimeString(value: Long): String {
        return if (value < 10) "0$value" else value.toString()
    }

    // Formats milliseconds as HH:mm:ss
    fun getTimeText(millis: Long): String {
        // Hours are not wrapped at 24, and leftover milliseconds are dropped: 3723500 gives
        // 01:02:03.
        val hour = millis / (60 * 60 * 1000)
        val hourRest = millis % (60 * 60 * 1000)
        val minute = hourRest / (60 * 1000)
        val second = hourRest % (60 * 1000) / 1000

        return getTimeString(hour) + ":" + getTimeString(minute) + ":" + getTimeString(second)
    }
}
