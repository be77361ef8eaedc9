/*
 * Holds the Fitbit connect screen's composable pieces as lambdas on an object, so each lambda is
 * created once and the same instance is passed on every recomposition: a back button, a top bar
 * that uses that back button as its navigation icon, and a centred disclaimer text.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.connect

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.BackButton
import tech.torravel.walkfit.components_compose.TopAppBar
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

import com.walkfit.weightloss.steptracker.pedometer.R

object FitbitConnectScreenComposables {

    val backButton: @Composable () -> Unit = {
        BackButton()
    }

    /**
     * Reuses the shared backButton lambda instead of making a new one, so the top bar always
     * receives the same instance.
     */
    val topBar: @Composable () -> Unit = {
        TopAppBar(navigationIcon = backButton)
    }

    /**
     * Fills the width with 16dp side padding, so the centred text wraps inside that inset.
     */
    val disclaimer: @Composable () -> Unit = {
        val modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
        val text = stringResource(R.string.fitbit_connect_disclaimer)
        MaterialTheme.typography
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = text,
            modifier = modifier,
            textAlign = TextAlign.Center,
            style = typography.disclaimer
        )
    }
}
