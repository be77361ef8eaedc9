package tech.torravel.walkfit.features.free_walk.ui.tracker.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.TrackerScreenType

/**
 * FreeWalkControls in MAP mode with audio checked. Every callback is a remembered no-op, so the
 * same lambda instances survive recomposition.
 */
internal val freeWalkControlsMapContent: @Composable () -> Unit = {
    FreeWalkControls(
        audioChecked = true,
        screenType = TrackerScreenType.MAP,
        onStartPauseClick = remember {
            {}
        },
        onSoundClick = remember {
            {}
        },
        onResetPressed = remember {
            {}
        },
        onCameraModeClick = remember {
            {}
        },
        onShowRouteClick = remember {
            {}
        },
        modifier = Modifier.fillMaxSize(1f)
    )
}
