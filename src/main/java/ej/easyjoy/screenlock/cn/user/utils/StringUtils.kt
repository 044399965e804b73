/*
 * One string check: "abc123" passes, but "abcdef", "123456", "ab-12" and the empty string all
 * fail.
 */
package ej.easyjoy.screenlock.cn.user.utils

object StringUtils {
    /** Letters and digits only, with at least one of each. */
    fun isLetterDigit(str: String): Boolean {
        return str.matches(Regex("[a-zA-Z0-9]+")) && str.any { it.isDigit() } && str.any { it.isLetter() }
    }
}
