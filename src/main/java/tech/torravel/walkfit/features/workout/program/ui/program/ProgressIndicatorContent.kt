/*
 * Stacks the progress count text above a thin linear progress bar, inside a full-width column with
 * 16dp padding. The text is drawn inside AppContentAlpha. The bar color comes from the extended
 * WalkExtraColors theme, which must be provided or composition throws.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramState

internal class ProgressIndicatorContent(
    private val state: WorkoutProgramState,
) {

    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // ProgressTextContent is built from the same state and invoked at once, so the text
            // and the bar read the same progressInfo.
            AppContentAlpha { ProgressTextContent(state)() }

            // Read the base theme before looking up the extended one.
            MaterialTheme.colors
            val colors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )

            // Progress is current divided by total, clamped to 0..1. For example, 3 of 12 gives
            // 0.25, and 14 of 12 clamps to 1. With no progressInfo the bar shows empty.
            LinearProgressIndicator(
                progress = state.progressInfo?.let {
                    (it.current.toFloat() / it.total).coerceIn(0f, 1f)
                } ?: 0f,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(6.dp)
                    .fillMaxWidth(),
                color = colors.progressIndicator,
            )
        }
    }
}
