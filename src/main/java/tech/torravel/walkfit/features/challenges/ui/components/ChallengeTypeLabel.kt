/*
 * Renders a small rounded tag naming a challenge's category. ChallengeTypeLabel maps the type to a
 * string and a translucent background colour. When both exist, it hands them to
 * ChallengeLabelText, which reads the Walk-specific shapes and typography from the theme locals
 * and draws the text.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.challenges.R
import tech.torravel.walkfit.models.challenges.ChallengeType

@Composable
internal fun ChallengeTypeLabel(
    type: ChallengeType,
    modifier: Modifier = Modifier,
) {
    // Only the two weekly variants and any Intro type get text; every other type yields null.
    val labelText = when (type) {
        ChallengeType.Weekly.Indoor -> stringResource(R.string.challenges_weekly_indoor)
        ChallengeType.Weekly.Outdoor -> stringResource(R.string.challenges_weekly_outdoor)
        is ChallengeType.Intro -> stringResource(R.string.challenges_intro_short)
        else -> null
    }

    val labelBgColor = when (type) {
        // The top byte 0x33 is the alpha, 51 of 255, about 20%, matching the 0.2f alpha used for
        // Intro.
        ChallengeType.Weekly.Indoor -> Color(0x3364B1F5)
        ChallengeType.Weekly.Outdoor -> Color(0x33FF753A)
        is ChallengeType.Intro -> colorResource(R.color.actions_20).copy(alpha = 0.2f)
        else -> null
    }

    // Both whens match the same cases, so they are null together, and other types draw nothing at
    // all.
    if (labelText != null && labelBgColor != null) {
        ChallengeLabelText(
            text = labelText,
            color = labelBgColor,
            modifier = modifier
        )
    }
}

@Composable
private fun ChallengeLabelText(
    text: String,
    modifier: Modifier,
    color: Color,
) {
    // The cast fails, and throws, when the surrounding theme supplies extra shapes of another
    // type.
    val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

    // Background comes before padding, so the tinted shape also covers the 8dp and 2dp insets.
    Text(
        modifier = modifier
            .background(color = color, shape = extraShapes.tiny)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        text = text,
        style = extraTypography.bodyMedium
    )
}
