/*
 * Builds a debug-menu section that lists scheduled notifications from the debug prefs. setUp takes
 * one snapshot of the schedule flow. It then adds one info row for each exact entry and one for
 * each range entry, each labelled with the entry's id.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_core.extention.DateConvertUtils
import tech.torravel.fitapps_core.extention.toDateTimeString
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder

class NotificationsSection(
    private val prefsManager: DebugPrefsManager,
) : Section(
    key = "notifications",
    title = "Notifications"
) {

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        // Only the first emitted value is read, so the rows show the schedule as it was at setup
        // and do not refresh.
        val notificationsInfo = prefsManager.getNotificationScheduleInfoFlow().first()
        for (e in notificationsInfo.exact) {
            val dt = DateConvertUtils.toLocalDateTime(e.triggerAt)
            // Each value string begins with a newline so every field lands on its own line below
            // the id.
            builder.addInfo(
                e.id,
                "\nAt: ${dt.toDateTimeString()}" +
                    "\nIgnore Doze mode: ${e.allowWhileIdle}"
            )
        }
        for (r in notificationsInfo.range) {
            val dtFrom = DateConvertUtils.toLocalDateTime(r.triggerFrom)
            val dtTo = DateConvertUtils.toLocalDateTime(r.triggerTo)
            builder.addInfo(
                r.id,
                "\nFrom: ${dtFrom.toDateTimeString()}" +
                    "\nTo:      ${dtTo.toDateTimeString()}" +
                    "\nIgnore Doze mode: ${r.allowWhileIdle}"
            )
        }
    }
}
