/*
 * Replaces every entry in the range list that has this id with one Range built from this adder's
 * fields, and leaves the exact list untouched.
 */
package debugmenu.actions

import tech.torravel.fitapps_debugmenu.data.NotificationScheduleInfo

class RangeScheduleAdder(
    val id: String,
    val enabled: Boolean,
    val startMillis: Long,
    val endMillis: Long,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val range = p1 as MutableList<NotificationScheduleInfo.Range>
        val exact = p2 as MutableList<NotificationScheduleInfo.Exact>
        range.removeIf { it.id == id }
        // The add comes after the removal, so exactly one entry for this id remains, at the end of
        // the list.
        range.add(NotificationScheduleInfo.Range(id, enabled, startMillis, endMillis))
        return Unit
    }
}
