/*
 * Wraps the program body in a sheet whose top corners flatten as progress goes from 0 to 1. The
 * same progress value is used as the shadow alpha, so the shadow fades in while the corners
 * flatten.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.util.lerp
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.utils.topRoundedCornerShape
import tech.torravel.fitapps_compose_foundation.shimmer.Shimmer
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramEvent
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramState

internal class CollapsingToolbarContent(
    private val state: WorkoutProgramState,
    private val shimmer: Shimmer,
    private val onEvent: (WorkoutProgramEvent) -> Unit,
) {
    @Composable
    operator fun BoxScope.invoke(progress: Float) {
        // lerp runs from sheetCornerRadius at progress 0 to 0 at progress 1. At progress 0.5 the
        // corners are half of sheetCornerRadius and the shadow is half opaque.
        Surface(
            shape = topRoundedCornerShape(
                lerp(Dimens.Shapes.sheetCornerRadius.value, 0f, progress).dp,
            ),
            content = {
                BottomBarContent(
                    alpha = progress,
                    state = state,
                    shimmer = shimmer,
                    onEvent = onEvent,
                )()
            },
        )
    }
}
