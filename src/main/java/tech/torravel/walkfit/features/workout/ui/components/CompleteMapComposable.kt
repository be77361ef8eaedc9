package tech.torravel.walkfit.features.workout.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Recomposes [CompleteMap] with the captured arguments.
 */
class CompleteMapComposable(
    val completeMapState: CompleteMapState,
    val cameraReady: Boolean,
    val topPadding: Float,
    val bottomPadding: Float,
    val extraModifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored. `changed or 1` sets the lowest bit of the captured flags
        // so that the call is forced to recompose. The defaults mask is passed on unchanged.
        CompleteMap(
            completeMapState,
            cameraReady,
            topPadding,
            bottomPadding,
            extraModifier,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
