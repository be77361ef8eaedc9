/*
 * Holds one top-level composable lambda that draws a full-width text from a numeric string
 * resource ID in the theme's bodyLarge style, padded 8dp on top and 16dp on the sides. It reads
 * the extra typography from LocalExtraTypography and throws IllegalStateException when that is not
 * a WalkExtraTypography, so it can only run inside a theme that provides one.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

val composableLambda: @Composable () -> Unit = {
    val themedExtra = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.qualifiedName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        modifier = Modifier
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        text = stringResource(2132019318),
        style = themedExtra.bodyLarge,
    )
}
