/*
 * Draws a full-width, fixed-height, selectable onboarding card that shows a title, a description,
 * or both, taken from string resources. One transition keyed on `selected` drives three
 * spring-animated colors (surface, border and text), so all three change together whenever the
 * caller flips the flag. The card keeps no selection state of its own: the caller supplies
 * `selected` and reacts to `onClick`. The unselected border and both text styles need the theme to
 * provide the Walk-specific extra colors and typography, or composition fails with an error.
 */
package tech.torravel.walkfit.ui.onboarding.views.items

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.utils.selectedColor
import tech.torravel.fitapps_compose_core.utils.selectedTextColor
import tech.torravel.fitapps_compose_core.utils.unselectedSurfaceColor
import tech.torravel.fitapps_compose_core.utils.unselectedTextColor
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Stateless: a tap only invokes onClick, and the look changes only when the caller recomposes with
 * a new `selected` value.
 */
@Composable
fun OnBoardingTitleDescriptionItem(
    data: TitleDescriptionItemData,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Theme colors are read once per composition and captured by the animation lambdas below.
    val surfaceColorSelected = selectedColor()
    val surfaceColorUnselected = unselectedSurfaceColor()

    // Uses the same call as the selected surface, so a selected card's border and fill come from
    // one source.
    val borderColorSelected = selectedColor()

    val textColorSelected = selectedTextColor()
    val textColorUnselected = unselectedTextColor()

    // Each animateColor below animates between the values its lambda returns for the previous
    // state and the new state of this one transition, which keeps the three colors in step.
    val transition = updateTransition(targetState = selected, label = "selection_animation")

    val surfaceColor by transition.animateColor(
        transitionSpec = { spring() }
    ) { isSelected ->
        if (isSelected) surfaceColorSelected else surfaceColorUnselected
    }
    val borderColor by transition.animateColor(
        transitionSpec = { spring() }
    ) { isSelected ->
        if (isSelected) {
            borderColorSelected
        } else {
            // The extra colors are only required for the unselected border
            val extraColors = LocalExtraColors.current as? WalkExtraColors
                ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            extraColors.border
        }
    }
    val textColor by transition.animateColor(
        transitionSpec = { spring() }
    ) { isSelected ->
        if (isSelected) textColorSelected else textColorUnselected
    }

    // Height is fixed at 72dp, so the text must fit under the maxLines limits below instead of
    // growing the card.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp),
        shape = MaterialTheme.shapes.medium,
        color = surfaceColor,
        border = BorderStroke(1.dp, borderColor)
    ) {
        // clickable comes before padding, so the horizontal padding is part of the tap area.
        Column(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This is the same check as for the border color, but it runs on every composition
            // whatever the selection state.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

            // maxLines shares out the lines: with both strings present, each gets 1 line, and a
            // title on its own gets 2.
            data.titleRes?.let { titleRes ->
                AutoSizeTextString(
                    modifier = Modifier
                        .padding(bottom = 2.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = titleRes),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = extraTypography.titleSmall,
                    maxLines = if (data.descriptionRes != null) 1 else 2
                )
            }
            // This mirrors the title: a description on its own gets 2 lines, and beside a title it
            // gets 1. The init check in TitleDescriptionItemData ensures at least one of the two
            // is shown.
            data.descriptionRes?.let { descriptionRes ->
                AutoSizeTextString(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = descriptionRes),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = extraTypography.bodyLarge,
                    maxLines = if (data.titleRes != null) 1 else 2
                )
            }
        }
    }
}
