/*
 * Declares a debug-menu section with a null key and title, an empty action interface and an empty
 * companion object.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder

class RetenoSection protected constructor(
): Section(null, null) {
    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        throw NullPointerException()
    }

    interface RetenoAction

    companion object
}
