/*
 * Holds a shared composable that draws the completed-badges title string at full width, 4 dp below
 * what precedes it, in the theme's captionLarge style.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Suppress("TestFunctionName", "ktlint")
internal object ComposableSingletonsCompletedChallengeCard {
    /**
     * as? gives null when the current extra typography is missing or is not WalkExtraTypography,
     * and the elvis then throws IllegalStateException, so the lambda must be composed inside a
     * theme that provides it.
     */
    val titleLambda: @Composable () -> Unit = {
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration",
            )
        Text(
            text = stringResource(R.string.challenges_completed_badges_title),
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            style = typography.captionLarge,
        )
    }
}
