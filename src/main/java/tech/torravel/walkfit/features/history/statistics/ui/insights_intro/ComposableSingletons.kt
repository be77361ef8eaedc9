/*
 * Holds one shared composable lambda that draws the insights intro message as centered text,
 * styled with the walk-specific typography taken from the theme.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights_intro

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * The block takes no parameters and captures nothing, so this single instance can serve every
 * place the message is shown.
 */
val contentLambda = composableLambdaInstance(
    key = 713906307,
    tracked = false,
    block = @Composable {

        // Padding comes before fillMaxWidth, so the text fills the parent width minus 16dp on each
        // side, with 16dp above.
        val modifier = Modifier.padding(top = 16.dp).padding(horizontal = 16.dp).fillMaxWidth()

        // The app theme has to provide the walk-specific typography
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        Text(
            text = stringResource(R.string.insights_intro_message),
            modifier = modifier,
            style = typography.messageStyle,
            textAlign = TextAlign.Center,
        )
    },
)
