/*
 * Builds the collapsing toolbar layout for the challenge preview from the height the parent
 * offers. The expanded height is a fixed share of that height. The collapsed height is the app bar
 * plus the status bar inset. Background and content get the same state, and the content also gets
 * the toolbar's current collapse fraction.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_compose_core.extensions.statusBarHeight
import tech.torravel.fitapps_compose_material2.ui.CollapsingToolbarLayout
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState

internal class ChallengePreviewScreenContent11(
    private val state: ChallengePreviewState,
    private val onAction: (Any) -> Unit,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val topInset = statusBarHeight()
        // The expanded toolbar takes a fixed share of the available height
        val maxHeight = scope.maxHeight * 0.60833335f
        // Adding the status bar height keeps the collapsed bar fully below the status bar.
        val minHeight = Dimens.AppBar.height + topInset
        // A footerPushFraction of zero is passed as is, and each collapseFraction the layout
        // reports is handed on to the content for its fades and shape changes.
        CollapsingToolbarLayout(
            minHeight = minHeight,
            maxHeight = maxHeight,
            background = { ChallengePreviewScreenContent111(state, minHeight, maxHeight)() },
            modifier = Modifier.fillMaxSize(),
            footerPushFraction = 0.0f,
            content = { collapseFraction ->
                ChallengePreviewScreenContent112(
                    state = state,
                    onAction = onAction,
                )(collapseFraction)
            },
        )
    }
}
