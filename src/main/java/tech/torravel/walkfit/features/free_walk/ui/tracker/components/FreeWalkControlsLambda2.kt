/*
 * Holds a composable lambda that shows FreeWalkControls in a fixed state: paused, on the
 * statistics screen, and filling all the space it is given. Every click callback is a no-op.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.TrackerScreenType

/**
 * Each remember keeps one empty lambda across recompositions, so the callbacks stay equal from one
 * frame to the next.
 */
internal val freeWalkControlsStatisticsContent: @Composable () -> Unit = {
    FreeWalkControls(
        isPlaying = false,
        trackerScreenType = TrackerScreenType.STATISTICS,
        onResumeClick = remember {
            {}
        },
        onPauseClick = remember {
            {}
        },
        onStopClick = remember {
            {}
        },
        onShowMapClick = remember {
            {}
        },
        onShowStatisticsClick = remember {
            {}
        },
        modifier = Modifier.fillMaxSize(1f)
    )
}
