/*
 * Holds fixed composable lambdas for the Google Fit connect screen: a back button, a top bar that
 * uses that back button as its navigation icon, and a centered disclaimer text. Each is one shared
 * instance held by the object, so every caller receives the same lambda.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.connect

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.BackButton
import tech.torravel.walkfit.components_compose.TopAppBar
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

object ComposableSingletonsGoogleFitConnectScreenKt {

    val backButton: @Composable () -> Unit = {
        BackButton()
    }

    /**
     * Uses the shared backButton lambda as the navigation icon, so the top bar and a standalone
     * back button render the same control.
     */
    val topBar: @Composable () -> Unit = {
        TopAppBar(navigationIcon = backButton)
    }

    /**
     * Throws IllegalStateException when the theme provides no WalkExtraTypography, because the
     * disclaimer style exists only on that type. Any other extra-typography type also throws,
     * since the safe cast turns it into null.
     */
    val disclaimerText: @Composable () -> Unit = {
        val modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
        val text = stringResource(R.string.gfit_connect_disclaimer)
        // The app's extra typography must be provided by the surrounding theme
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = text,
            modifier = modifier,
            textAlign = TextAlign.Center,
            style = typography.disclaimer
        )
    }
}
