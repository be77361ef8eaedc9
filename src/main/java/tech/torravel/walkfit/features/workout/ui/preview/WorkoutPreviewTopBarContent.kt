/*
 * Draws the preview screen's top bar by forwarding every argument to WorkoutPreviewTopBar.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import tech.torravel.walkfit.chromecast.model.ChromeCastState

@Composable
internal fun BoxScope.WorkoutPreviewTopBarContent(
    title: String,
    isChromeCastEnabled: Boolean,
    chromeCastState: ChromeCastState,
    onBackClick: () -> Unit,
    onCastClick: () -> Unit,
    collapsePercentage: Float,
    onInfoClick: (() -> Unit)? = null,
) {
        // collapsePercentage is passed on as progress, and a null onInfoClick, the default, is
        // forwarded unchanged.
        WorkoutPreviewTopBar(
            title = title,
            isChromeCastEnabled = isChromeCastEnabled,
            chromeCastState = chromeCastState,
            onBackClick = onBackClick,
            onCastClick = onCastClick,
            progress = collapsePercentage,
            onInfoClick = onInfoClick,
        )
}
