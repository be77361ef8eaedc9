/*
 * Composable pieces that paint the unselected-button background behind a date row, in three
 * shapes: a strip inset 16dp from the start with rounded start corners, a plain rectangle filling
 * the box, and a strip inset from the end with rounded end corners. All three read the theme's
 * extra colors the same way and fail fast without the Walk-specific type. A private composable
 * renders the occasion date content with a fixed date two months ahead and no-op callbacks.
 */
package tech.torravel.walkfit.ui.onboarding.occasion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import tech.torravel.fitapps_compose_core.utils.RoundedCornerShape
import tech.torravel.fitapps_compose_core.utils.rememberImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

@Composable
internal fun BoxScope.roundedPaddedBottomLambda() {
    // The safe cast yields null for any extra-colors instance that is not WalkExtraColors, and the
    // elvis then throws IllegalStateException, so these functions only work inside a theme that
    // provides that type.
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
        )
    // Padding comes before fillMaxSize and background, so the box fills the parent minus a 16dp
    // start inset and the color is drawn only in that inset area, with only the start corners
    // rounded by cornerSmall.
    Box(
        modifier = Modifier
            .padding(start = 16.dp)
            .fillMaxSize()
            .background(
                color = extraColors.buttonUnselectedBackground,
                shape = RoundedCornerShape(
                    start = Dimens.Shapes.cornerSmall,
                ),
            ),
    )
}

@Composable
internal fun BoxScope.rectangleLambda() {
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
        )
    // Same color, square corners and no inset, so it covers the whole parent box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = extraColors.buttonUnselectedBackground,
                shape = RectangleShape,
            ),
    )
}

@Composable
internal fun BoxScope.roundedPaddedTopLambda() {
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
        )
    // Mirror of the start variant: a 16dp end inset and only the end corners rounded.
    Box(
        modifier = Modifier
            .padding(end = 16.dp)
            .fillMaxSize()
            .background(
                color = extraColors.buttonUnselectedBackground,
                shape = RoundedCornerShape(
                    end = Dimens.Shapes.cornerSmall,
                ),
            ),
    )
}

@Composable
private fun ObOccasionDateScreen() {
    // The initial date is today plus two months, wrapped in the immutable holder that the content
    // takes.
    val uiState = rememberImmutableHolder(value = LocalDate.now().plusMonths(2))
    // The callbacks are remembered empty lambdas, so their identity stays stable across
    // recompositions; the one named onErrorHide is passed as onSkipClick.
    val onUpdateDate: (LocalDate) -> Unit = remember { {} }
    val onErrorHide: () -> Unit = remember { {} }
    val onConfirmClick: () -> Unit = remember { {} }
    ObOccasionDateScreenContent(
        holder = uiState,
        onDateSelected = onUpdateDate,
        onNextClick = onConfirmClick,
        onSkipClick = onErrorHide,
        modifier = Modifier
            .fillMaxSize(),
    )
}
