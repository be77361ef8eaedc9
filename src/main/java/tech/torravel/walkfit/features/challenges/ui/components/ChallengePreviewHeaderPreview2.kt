/*
 * Renders ChallengePreviewHeader for the Intro type at collapseProgress 0.0, with the modifier
 * height fixed to 260 dp, the same value as startHeight.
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
internal object ChallengePreviewHeaderPreview2 {
    @Composable
    operator fun invoke() {
        // Height and startHeight are both 260 dp, so the layout size agrees with the start of the
        // range that progress 0.0 pairs with.
        ChallengePreviewHeader(
            type = ChallengeType.Intro,
            isMale = true,
            collapseProgress = 0.0f,
            endHeight = Dimens.AppBar.height,
            startHeight = 260.dp,
            modifier = Modifier
                .fillMaxWidth()
                .height(260.dp),
        )
    }
}
