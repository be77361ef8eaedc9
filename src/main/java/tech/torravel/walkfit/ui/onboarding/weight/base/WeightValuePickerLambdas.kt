/*
 * Supplies four composable BoxScope lambdas that each draw one full-size Box filled with the
 * theme's extra background color, differing only in padding and corner shape. Each lambda reads
 * LocalExtraColors during composition and throws IllegalStateException unless the provided value
 * is a WalkExtraColors, so they can only compose under a theme that supplies that type. Padding
 * comes before fillMaxSize, so the fill covers what remains after the inset.
 */
package tech.torravel.walkfit.ui.onboarding.weight.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.utils.roundedCornerShape
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

// Box content lambdas passed to ValuePicker.
internal object WeightValuePickerLambdas {
    /**
     * Insets 16dp from the start edge and rounds all four corners with the small corner radius; an
     * extra-colors value that is missing or of another type fails here instead of falling back to
     * a default.
     */
    val roundedStartIndicatorLambda: @Composable BoxScope.() -> Unit = {
        var modifier: Modifier = Modifier
        modifier = modifier
            .padding(start = 16.dp)
            .fillMaxSize()

        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        val backgroundColor = extraColors.background
        val shape = roundedCornerShape(Dimens.Shapes.cornerSmall)

        Box(modifier.background(backgroundColor, shape))
    }

    /**
     * Matches roundedStartIndicatorLambda in padding, color and shape, so a change to one is not
     * picked up by the other.
     */
    val roundedStartIndicatorAltLambda: @Composable BoxScope.() -> Unit = {
        var modifier: Modifier = Modifier
        modifier = modifier
            .padding(start = 16.dp)
            .fillMaxSize()

        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        val backgroundColor = extraColors.background
        val shape = roundedCornerShape(Dimens.Shapes.cornerSmall)

        Box(modifier.background(backgroundColor, shape))
    }

    /**
     * Mirrors the start variant: it insets 16dp from the end edge and rounds only the end corners,
     * leaving the start side square.
     */
    val bottomRoundedIndicatorLambda: @Composable BoxScope.() -> Unit = {
        var modifier: Modifier = Modifier
        modifier = modifier
            .padding(end = 16.dp)
            .fillMaxSize()

        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        val backgroundColor = extraColors.background
        val shape = roundedCornerShape(end = Dimens.Shapes.cornerSmall)

        Box(modifier.background(backgroundColor, shape))
    }

    /**
     * Fills the whole box with no inset and square corners, using the same theme color and the
     * same failure when no WalkExtraColors is provided.
     */
    val plainIndicatorLambda: @Composable BoxScope.() -> Unit = {
        var modifier: Modifier = Modifier
        modifier = modifier.fillMaxSize()

        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        val backgroundColor = extraColors.background
        val shape = RectangleShape

        Box(modifier.background(backgroundColor, shape))
    }
}
