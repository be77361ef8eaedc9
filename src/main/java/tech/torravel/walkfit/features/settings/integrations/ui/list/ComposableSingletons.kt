/*
 * Builds a settings integrations card from nested composable lambdas. cardLambda puts bodyLambda
 * inside a padded, shadowed Surface. bodyLambda stacks the connection title above subtitleLambda's
 * description. Both text lambdas read their styles from LocalExtraTypography and need it to be a
 * WalkExtraTypography. topAppBarLambda is separate and shows the integrations title bar; because
 * all of these are top-level values, each lambda is created once and can be passed into content
 * slots.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkTopAppBar
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow

/**
 * Renders only the top bar with the integrations title and does not depend on the extra
 * typography.
 */
val topAppBarLambda: @Composable() () -> Unit =  { WalkTopAppBar(text = stringResource(id = R.string.settings_integrations)) }

/**
 * Uses 4dp top padding to sit close under the title and 16dp bottom padding to close the card,
 * with 16dp on each side to match the title.
 */
val subtitleLambda: @Composable() () -> Unit =
    {
        MaterialTheme.typography
        // The extra typography must be provided as WalkExtraTypography by the app theme
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraTypography::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
text = stringResource(id = R.string.integrations_google_fit_description),
            modifier = Modifier
                .padding(top = 4.0.dp, bottom = 16.0.dp)
                .padding(horizontal = 16.0.dp)
                .fillMaxWidth(1F),
            style = extraTypography.bodyStyle) }

val bodyLambda: @Composable() () -> Unit =
    { Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    MaterialTheme.typography
    // Composition fails with IllegalStateException if the provided extra typography is missing or
    // of another type.
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration"
        )
    // Its 16dp top padding together with the subtitle's 16dp bottom padding gives the card
    // matching inner spacing at top and bottom.
    Text(
        text = stringResource(id = R.string.integrations_google_fit_connection),
        modifier = Modifier
            .padding(top = 16.0.dp)
            .padding(horizontal = 16.0.dp)
            .fillMaxWidth(1F),
        style = extraTypography.titleStyle
    )
    // The description is passed as content to MediumContentAlphaProvider instead of being called
    // directly, so it renders inside that provider.
    MediumContentAlphaProvider(content = subtitleLambda)
} }

/**
 * The AnimatedVisibilityScope receiver goes unused in the body, but it means this lambda can only
 * be invoked where that scope is provided.
 */
val cardLambda: @Composable() AnimatedVisibilityScope.() -> Unit =
    { Surface(modifier = Modifier
    .padding(16.0.dp)
    .applyShadow(shape = MaterialTheme.shapes.medium), content = bodyLambda) }
