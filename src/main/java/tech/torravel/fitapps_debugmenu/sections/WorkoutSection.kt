/*
 * Declares a Section whose build adds nothing to the builder, with two empty nested interfaces and
 * a companion; its protected constructor passes null to Section.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder

class WorkoutSection protected constructor() : Section(null) {

    interface ShowWorkoutIdsAction

    interface QuickWorkoutAction

    override suspend fun build(builder: SectionBuilder, context: Context) {
    }

    companion object
}
