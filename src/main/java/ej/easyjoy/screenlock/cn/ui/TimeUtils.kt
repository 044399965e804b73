package ej.easyjoy.screenlock.cn.ui

object TimeUtils {
    private fun getTimeString(r: Long): String {
        return if (r < 10) "0$r" else r.toString()
    }

    // Formats milliseconds as HH:mm:ss
    fun getTimeText(t: Long): String {
        // 3,725,000 ms gives 01:02:05; hours never wrap at 24 and leftover milliseconds are
        // dropped.
        val hour = t / (60 * 60 * 1000)
        val s = t % (60 * 60 * 1000)
        val minute = s / (60 * 1000)
        val second = s % (60 * 1000) / 1000

        return getTimeString(hour) + ":" + getTimeString(minute) + ":" + getTimeString(second)
    }
}
