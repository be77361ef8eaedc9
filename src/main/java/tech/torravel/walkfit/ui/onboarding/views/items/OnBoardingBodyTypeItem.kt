/*
 * Draws one selectable body-type card with a title beside a cropped picture, both taken from
 * resource ids in item. One transition keyed on checked drives the background, border and text
 * colours, so all three animate together. The card keeps no selection state: a click only calls
 * the handler, and the look changes only when the caller passes a new checked value. Extra colours
 * and typography must be Walk variants, or composing the card throws.
 */
package tech.torravel.walkfit.ui.onboarding.views.items

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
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
import tech.torravel.walkfit.shared.utils.rememberLambdaState

@Composable
fun OnBoardingBodyTypeItem(
    item: BodyTypeItemData,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The clickable below calls action.value() when the tap happens instead of capturing onClick
    // directly.
    val action = rememberLambdaState(onClick)
    // When checked flips, each animateColor below moves from the colour for the old state to the
    // colour for the new one on this shared transition.
    val transition = updateTransition(checked, label = "selection_animation")
    val backgroundColor by transition.animateColor { check ->
        if (check) selectedColor()
        else unselectedSurfaceColor()
    }
    val borderColor by transition.animateColor { check ->
        if (check) selectedColor()
        else {
            MaterialTheme.colors
            // The unchecked border needs the theme to provide WalkExtraColors; any other or
            // missing type throws IllegalStateException during composition.
            val extraColors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            extraColors.border
        }
    }
    val textColor by transition.animateColor { check ->
        if (check) selectedTextColor()
        else unselectedTextColor()
    }

    // The card is fixed at 100dp tall and the Row and image fill that height, so the picture's
    // size never changes the card height.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(100.dp),
        shape = MaterialTheme.shapes.medium,
        color = backgroundColor,
        border = BorderStroke(1.dp, borderColor)
    ) {
        // Click handling sits on a Row that fills the Surface, so the whole card, image included,
        // responds to taps.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clickable { action.value() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            val text = stringResource(item.titleRes)
            MaterialTheme.typography
            // The title style has the same requirement: without WalkExtraTypography in the theme,
            // composition throws.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // weight(1f) gives the text the width left after the image's 110dp and its 16dp end
            // padding.
            AutoSizeTextString(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 8.dp),
                color = textColor,
                style = extraTypography.titleSmall,
                maxLines = 2
            )

            // ContentScale.Crop scales the picture to cover the 110dp full-height box, cropping
            // what extends past it; a null contentDescription leaves it out of accessibility
            // announcements.
            Image(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .width(110.dp)
                    .fillMaxHeight(),
                painter = painterResource(item.iconRes),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
    }
}
