/*
 * Composable lambdas for the advanced settings screen: a top bar, a full-width row with the
 * step-counting title and a checkmark, and a centered description. Both text lambdas throw
 * IllegalStateException unless the theme supplies WalkExtraTypography, so they must run inside a
 * theme that provides it.
 */
package tech.torravel.walkfit.features.settings.advanced.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.TopAppBar
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Each lambda is a top-level value, built once, so every caller shares the same instance instead
 * of creating a new lambda on each recomposition.
 */
val topBarTitleLambda: @Composable () -> Unit = {
    TopAppBar(stringResource(R.string.settings_advanced))
}

val stepCountingTitleLambda: @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MaterialTheme.typography
        // The extra typography must be provided by the theme as WalkExtraTypography
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = stringResource(R.string.advanced_settings_accurate_step_counting),
            modifier = Modifier.padding(16.dp).weight(1f),
            style = extraTypography.itemTitle,
        )
        // A null content description makes screen readers skip the icon. Only end padding is set,
        // because the text's 16 dp padding already spaces the icon on its left.
        Icon(
            painter = painterResource(R.drawable.ic_checkmark_24),
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp),
            tint = MaterialTheme.colors.primary,
        )
    }
}

/**
 * This lambda is not in a Row. It fills the width itself and centers its text, with 16 dp side
 * margins.
 */
val stepCountingDescriptionLambda: @Composable () -> Unit = {
    MaterialTheme.typography
    // The extra typography must be provided by the theme as WalkExtraTypography
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(R.string.advanced_settings_accurate_step_counting_description),
        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = extraTypography.itemDescription,
    )
}
