/*
 * Stores header inputs and acts as a composable BoxScope lambda taking a Float progress, which it
 * forwards with the stored title, flags, cast state and click handlers to Header.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import tech.torravel.walkfit.chromecast.model.ChromeCastState

class WorkoutPreviewCollapsingToolbarContent(
    private val title: String,
    private val workoutInfoAvailable: Boolean,
    private val chromeCastState: ChromeCastState,
    private val onBackClick: () -> Unit,
    private val onInfoClick: () -> Unit,
) : @Composable BoxScope.(Float) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope, p1: Float) {
        // The BoxScope receiver goes unused; progress is the only value that changes between
        // calls.
        Header(
            progress = p1,
            title = title,
            workoutInfoAvailable = workoutInfoAvailable,
            chromeCastState = chromeCastState,
            onBackClick = onBackClick,
            onInfoClick = onInfoClick,
        )
    }
}
