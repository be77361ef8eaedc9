/*
 * Shows the challenge title in the app's extra bodyLarge style, with 12dp of space above it. The
 * style comes from LocalExtraTypography. The as? cast turns a value of any other type into null,
 * and the Elvis operator then throws IllegalStateException. So this must be composed inside a
 * theme that provides WalkExtraTypography.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.challenges.utils.challengeTitle
import tech.torravel.walkfit.models.challenges.ChallengeType

internal class DetailsSection11(
    private val challengeType: ChallengeType,
) {
    @Composable
    operator fun invoke() {
        // The title depends only on the challenge type.
        val title = challengeTitle(challengeType)
        MaterialTheme.typography
        // The theme has to provide the app's extra typography
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration",
            )
        Text(
            text = title,
            modifier = Modifier.padding(top = 12.dp),
            style = typography.bodyLarge,
        )
    }
}
