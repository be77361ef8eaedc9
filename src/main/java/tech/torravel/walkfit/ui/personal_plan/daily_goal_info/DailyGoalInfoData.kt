/*
 * Describes one info line: a full text resource and an optional part shown in bold.
 */
package tech.torravel.walkfit.ui.personal_plan.daily_goal_info

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
data class DailyGoalInfoData(
    @StringRes val fullTextRes: Int,
    @StringRes val boldedTextRes: Int? = null,
)
