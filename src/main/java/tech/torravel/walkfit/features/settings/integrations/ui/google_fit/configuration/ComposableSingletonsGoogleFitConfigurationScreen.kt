/*
 * Builds the Google Fit configuration screen's top bar and body as stored composable lambdas. The
 * body row shows the Google Fit icon, the integration name and a "connected" caption. Two private
 * helpers read the app-specific typography and colors from composition locals and cast them to the
 * requested type. The cast fails with IllegalStateException when no instance or a different type
 * is provided, so these lambdas must run inside a theme that supplies WalkExtraTypography and
 * WalkExtraColors.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.TopAppBar
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

// Resolves the app-specific typography provided alongside the Material theme.
@Composable
@ReadOnlyComposable
private inline fun <reified T : Any> Typography.extra(): T =
    LocalExtraTypography.current as? T
        ?: throw IllegalStateException(
            "No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

// Resolves the app-specific colors provided alongside the Material theme.
@Composable
@ReadOnlyComposable
private inline fun <reified T : Any> Colors.extra(): T =
    LocalExtraColors.current as? T
        ?: throw IllegalStateException(
            "No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

/**
 * The title reuses the same Google Fit string that the body row shows as its item name.
 */
val topAppBarLambda: @Composable () -> Unit = {
    TopAppBar(title = stringResource(id = R.string.integration_gfit))
}

/**
 * Children are centred vertically, so the icon, title and caption share one midline.
 */
val contentLambda: @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative for accessibility. The vertical
        // padding adds 22dp both above and below it, so the row is 44dp taller than the image.
        Image(
            painter = painterResource(id = R.drawable.ill_google_fit_32),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .padding(vertical = 22.dp)
        )

        // weight(1f) gives the title all the width left after the icon and caption, which pushes
        // the caption against the end edge.
        Text(
            text = stringResource(id = R.string.integration_gfit),
            style = MaterialTheme.typography.extra<WalkExtraTypography>().itemTitle,
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f)
        )

        // The 12dp start gap separates the caption from the title. The 16dp end inset mirrors the
        // icon's 16dp start inset.
        Text(
            modifier = Modifier.padding(
                start = 12.dp,
                end = 16.dp,
            ),
            text = stringResource(id = R.string.integration_connected),
            style = MaterialTheme.typography.extra<WalkExtraTypography>().itemCaption,
            color = MaterialTheme.colors.extra<WalkExtraColors>().statusText,
        )
    }
}
