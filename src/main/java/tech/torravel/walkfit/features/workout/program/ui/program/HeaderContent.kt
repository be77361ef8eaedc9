/*
 * Draws the program's header image by passing the state's image URL and a per-call image height to
 * Header, which fills the surrounding box.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import tech.torravel.walkfit.features.workout.program.components.Header
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramState

internal class HeaderContent(
    private val state: WorkoutProgramState,
    private val minHeight: Dp,
    private val maxHeight: Dp,
) {

    /**
     * minHeight and maxHeight are fixed when the object is built, while imageHeight is passed on
     * each call, so a caller can change the height without a new instance.
     */
    @Composable
    operator fun BoxScope.invoke(imageHeight: Float) {
        Header(
            imageUrl = state.programImageUrl,
            height = imageHeight,
            minHeight = minHeight,
            maxHeight = maxHeight,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
