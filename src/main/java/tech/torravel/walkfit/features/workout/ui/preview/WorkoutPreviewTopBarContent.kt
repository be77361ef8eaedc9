package tech.torravel.walkfit.features.workout.ui.preview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import tech.torravel.walkfit.chromecast.model.ChromeCastState

/**
 * Top bar content for a collapsing host. Each call forwards the captured title, cast state and
 * callbacks together with the current collapsePercentage to WorkoutPreviewTopBar.
 */
private class WorkoutPreviewTopBarContent(
    private val title: String,
    private val showTitle: Boolean,
    private val chromeCastState: ChromeCastState,
    private val onBackClick: () -> Unit,
    private val onCastClick: () -> Unit,
) : @Composable BoxScope.(Float) -> Unit {
    @Composable
    override fun invoke(boxScope: BoxScope, collapsePercentage: Float) {
        WorkoutPreviewTopBar(
            title = title,
            showTitle = showTitle,
            chromeCastState = chromeCastState,
            onBackClick = onBackClick,
            onCastClick = onCastClick,
            collapsePercentage = collapsePercentage
        )
    }
}
