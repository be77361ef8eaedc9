/*
 * Draws the join button inside an AnimatedVisibility block over the primary gradient, aligned to
 * the bottom center of the hosting Box. A click sends ChallengePreviewEvent.JoinClicked through
 * onClick, wrapped by debounceAction.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.theme.base.WalkGradients
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewEvent
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState

private class JoinButtonVisibilityLambda(
    private val state: ChallengePreviewState,
    private val onClick: (ChallengePreviewEvent) -> Unit
) {

    // boxScope is the scope of the Box that hosts the animated button
    @Composable
    operator fun AnimatedVisibilityScope.invoke(boxScope: BoxScope) {
        // Modifier order matters: the gradient is painted first so it fills the padded area, and
        // safeDrawingPadding comes after the fixed padding, adding the system insets inside it.
        val modifier = Modifier
            .background(brush = WalkGradients.primaryGradient())
            .padding(horizontal = 16.dp, vertical = 32.dp)
            .safeDrawingPadding()
            .fillMaxHeight(1.0f)
        InnerWalkButton(
            text = stringResource(id = R.string.common_join_now),
            onClick = debounceAction(
                remember(onClick) { { onClick(ChallengePreviewEvent.JoinClicked) } }
            ),
            modifier = with(boxScope) { modifier.align(Alignment.BottomCenter) },
            buttonState = (state as ChallengePreviewState.Data).joinButton
        )
    }
}
