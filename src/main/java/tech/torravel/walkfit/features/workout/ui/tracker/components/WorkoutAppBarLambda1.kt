/*
 * Shows WorkoutAppBar with its back button visible, at full width and at the theme's app bar
 * height, driven by a pager state that opens on page 1.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.components_compose.theme.Dimens

internal class WorkoutAppBarLambda1 {
    @Composable
    operator fun invoke() {
        // pageCount takes a function rather than a number, so the pager calls the remembered
        // TrackerPreviewLambda(0) object to get its page count.
        val state = rememberPagerState(
            initialPage = 1,
            pageCount = remember { TrackerPreviewLambda(0) }
        )
        WorkoutAppBar(
            state = state,
            showBackButton = true,
            onBackClicked = remember { TrackerPreviewLambda(1) },
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .height(Dimens.AppBar.height)
        )
    }
}
