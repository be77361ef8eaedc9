/*
 * Holds a composable lambda that only draws EmptyWorkoutPlaceholder, with no arguments.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal val ScreenContentPreviewLambda: @Composable () -> Unit = {
    EmptyWorkoutPlaceholder()
}
