/*
 * Supplies a reusable composable lambda that renders the localized active-steps title as
 * full-width text in the app's bodyLarge style, which it takes from the extra typography that the
 * theme provides.
 */
package tech.torravel.walkfit.features.workout.ui.complete.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Because this is a value and not a function, it can be passed directly as a composable slot
 * argument. Invoking it throws if the current theme does not supply WalkExtraTypography.
 */
val stepsInfoTitle: @Composable () -> Unit = {
    val title = stringResource(R.string.home_active_steps_title)
    MaterialTheme.typography
    // The theme has to provide the app's extra typography
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        style = typography.bodyLarge,
    )
}
