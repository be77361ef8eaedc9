/*
 * Replaces every entry in the exact list that has this id with one new Exact built from the
 * fields, and leaves the range list untouched.
 */
package debugmenu.actions

import tech.torravel.fitapps_debugmenu.data.NotificationScheduleInfo

class ExactScheduleAdder(
    val id: String,
    val enabled: Boolean,
    val timeMillis: Long,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val range = p1 as MutableList<NotificationScheduleInfo.Range>
        val exact = p2 as MutableList<NotificationScheduleInfo.Exact>
        exact.removeIf { it.id == id }
        exact.add(NotificationScheduleInfo.Exact(id, enabled, timeMillis))
        return Unit
    }
}
