/*
 * Renders PaceIcon fixed at Pace.EXTREMELY_FAST, whatever the current exercise is.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.common.models.workout.enums.Pace

internal val paceContent: @Composable () -> Unit = {
    PaceIcon(pace = Pace.EXTREMELY_FAST)
}
