/*
 * Declares a section plus the callbacks a host supplies for showing and clearing user activity.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder

class AppUserActivitySection protected constructor() : Section() {

    /**
     * onShowActivity is reached through AppUserActivityShowAction and onClearActivity through
     * AppUserActivityClearAction.
     */
    interface AppUserActivityActions {
        fun onShowActivity()
        fun onClearActivity()
    }

    companion object Companion

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        throw NullPointerException()
    }
}
