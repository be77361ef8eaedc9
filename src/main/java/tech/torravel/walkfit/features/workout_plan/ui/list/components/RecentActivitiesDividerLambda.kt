package tech.torravel.walkfit.features.workout_plan.ui.list.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import tech.torravel.walkfit.components_compose.AppDivider

/**
 * The divider has a 16dp start indent; other parameters keep their defaults.
 */
private val RecentActivitiesDividerLambda: @Composable () -> Unit = {
    AppDivider(startIndent = 16.dp)
}
