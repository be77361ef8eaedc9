/*
 * Holds FootInch, a pair of whole foot and inch values.
 */
package tech.torravel.fitapps_watch.utils

object ConvertUtils {
    data class FootInch(val foot: Int, val inch: Int)
}
