/*
 * Lists the bottom navigation tabs, each tied through EnumWithId to the view id of its tab item.
 */
package tech.torravel.walkfit.ui.bottom_navigation.model

import androidx.annotation.IdRes
import tech.torravel.fitapps_core.enums.EnumWithId
import tech.torravel.walkfit.R

enum class BottomNavigationTab(@IdRes override val id: Int) : EnumWithId {
    HOME(R.id.tabHome),
    FREE_WALK(R.id.tabFreeWalk),
    WORKOUTS(R.id.tabWorkouts),
    HISTORY(R.id.tabHistory),
}
