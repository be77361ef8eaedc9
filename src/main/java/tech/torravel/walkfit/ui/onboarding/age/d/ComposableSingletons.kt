/*
 * Holds Compose lambdas for the ObAgeD age screen as shared single instances. The value picker
 * lambda draws a full-width highlight strip, inset 16dp on each side, with its color and shape
 * taken from the theme's extra colors and shapes. The screen lambda renders ObAgeDContent with
 * fixed arguments.
 */
package tech.torravel.walkfit.ui.onboarding.age.d

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes

/**
 * Lambdas of the ObAgeD screen, kept as single instances.
 */
internal object ComposableSingletons {

    /**
     * The value picker lambda needs a theme that supplies WalkExtraColors and WalkExtraShapes
     * through LocalExtraColors and LocalExtraShapes; if either is another type, the cast fails and
     * it throws IllegalStateException.
     */
    internal object ObAgeDScreenKt {

        /**
         * Content of the age value picker: a rounded, full-width background.
         */
        val valuePickerLambda: @Composable BoxScope.() -> Unit = {
            MaterialTheme.colors
            val colors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            MaterialTheme.shapes
            val shapes = LocalExtraShapes.current as? WalkExtraShapes
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(fraction = 1f)
                    .background(
                        color = colors.pickerHighlight,
                        shape = shapes.tiny,
                    ),
            )
        }

        /**
         * Created once when the object initializes, so every caller shares this lambda instance.
         */
        val ageScreenLambda = @Composable {
            // Age is fixed at 25 and both callbacks do nothing, so selecting an age or continuing
            // has no effect.
            ObAgeDContent(
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                age = 25,
                onContinue = {},
                onAgeSelect = {},
            )
        }
    }

}
