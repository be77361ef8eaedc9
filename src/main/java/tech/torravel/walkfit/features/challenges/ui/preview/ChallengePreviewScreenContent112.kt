/*
 * Draws the part of the preview that scrolls under the toolbar. The challenge's award icon is
 * drawn first and lifted above the sheet. It is followed by a surface whose top corners flatten as
 * the toolbar collapses, and that surface holds the main content. Both effects are driven by the
 * collapse fraction, which runs from 0 (expanded) to 1 (collapsed).
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.zIndex
import tech.torravel.fitapps_compose_core.utils.TopRoundedCornerShape
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.domain.awards.extensions.getAwardIconRes
import tech.torravel.walkfit.domain.challenges.extensions.toChallengeAwardType
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState

internal class ChallengePreviewScreenContent112(
    private val state: ChallengePreviewState,
    private val onAction: (Any) -> Unit,
) {
    @Composable
    operator fun invoke(collapseFraction: Float) {
        // The negative offset lifts the 90dp icon by half its size, and zIndex 3 draws it above
        // the surface that follows.
        Box(
            modifier = Modifier
                .padding(start = 16.dp)
                .offset(y = (-45).dp)
                .zIndex(3.0f),
        ) {
            // The fraction is clamped to 0..0.5 and scaled, so the icon is gone by half collapse.
            // For example, 0.25 gives alpha 0.5, and 0.5 or more gives 0.
            val imageModifier = Modifier
                .size(90.dp)
                .alpha(1 - collapseFraction.coerceIn(0.0f, 0.5f) / 0.5f)
            // This cast throws unless the state is Data. The parent only builds this class for
            // Data.
            val data = state as ChallengePreviewState.Data
            // The icon lookup runs again only when the challenge type changes.
            val iconRes = remember(data.challengeType) {
                getAwardIconRes(data.challengeType.toChallengeAwardType())
            }
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = imageModifier,
            )
        }
        // The corner radius goes from the theme's large shape to 0dp as the toolbar collapses, so
        // the sheet ends square when fully collapsed.
        Surface(
            shape = TopRoundedCornerShape(lerp(Dimens.Shapes.large.value, 0f, collapseFraction).dp),
        ) {
            ChallengePreviewScreenContent1122(collapseFraction, state, onAction)()
        }
    }
}
