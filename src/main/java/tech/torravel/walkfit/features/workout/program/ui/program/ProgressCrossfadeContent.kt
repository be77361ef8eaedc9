/*
 * Renders the progress card for one crossfade state. It shows nothing when showProgress is false,
 * and otherwise a padded, shaped Surface holding the progress text and bar.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.core_compose.extensions.withShape
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramState

internal class ProgressCrossfadeContent(
    private val state: WorkoutProgramState,
) {

    @Composable
    operator fun invoke(showProgress: Boolean) {
        // Because the false branch emits nothing, the card fades in and out against empty space
        // rather than swapping with other content.
        when (showProgress) {
            false -> Unit
            true -> {
                Surface(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .withShape(MaterialTheme.shapes.a),
                    content = { ProgressIndicatorContent(state)() }
                )
            }
        }
    }
}
