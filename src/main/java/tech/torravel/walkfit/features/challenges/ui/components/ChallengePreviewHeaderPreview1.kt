/*
 * Renders ChallengePreviewHeader for the Intro type at collapseProgress 1.0, with the modifier
 * height set to endHeight (the app bar height) rather than to the 260 dp startHeight.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.models.challenges.ChallengeType

@Suppress("TestFunctionName", "ktlint")
internal object ChallengePreviewHeaderPreview1 {
    @Composable
    operator fun invoke() {
        // The fixed height matches endHeight, so the header is laid out at the app bar end of the
        // 260 dp to Dimens.AppBar.height range that progress 1.0 pairs with.
        ChallengePreviewHeader(
            type = ChallengeType.Intro,
            isMale = true,
            collapseProgress = 1.0f,
            endHeight = Dimens.AppBar.height,
            startHeight = 260.dp,
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.AppBar.height),
        )
    }
}
