/*
 * Holds a composable lambda drawing a Divider indented 16 dp from its start.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import androidx.compose.material.Divider

private val RecentActivitiesDividerLambda: @Composable () -> Unit = {
    Divider(startIndent = 16.dp)
}
