/*
 * Two composable lambdas draw the centered title and subtitle of the goal-achievement screen from
 * string resources in the body-large extra text style. Each one reads the extra typography from
 * the composition local and throws at once if it is not a WalkExtraTypography.
 */
package tech.torravel.walkfit.features.achievements.ui.goal_achievement

import tech.torravel.walkfit.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * The safe cast followed by a throw means an absent typography and one of another type fail the
 * same way, so this must be composed under a theme that provides WalkExtraTypography.
 */
val titleLambda: @Composable () -> Unit = {
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(R.string.goal_achievement_title),
        style = typography.bodyLarge,
        textAlign = TextAlign.Center,
    )
}

/**
 * This does the same typography lookup as the title and adds 12 dp of top padding to separate the
 * subtitle from the content above it.
 */
val subtitleLambda: @Composable () -> Unit = {
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        modifier = Modifier.padding(top = 12.dp),
        text = stringResource(R.string.goal_achievement_subtitle),
        style = typography.bodyLarge,
        textAlign = TextAlign.Center,
    )
}
