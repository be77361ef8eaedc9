/*
 * Draws one selectable onboarding option as a full-width card, 72dp high, with a title on the left
 * and an icon on the right. One transition keyed on the selected flag drives three animated
 * colors: background, border and title text. They all change together when the caller flips
 * selection. The unselected border color and the title style come from the theme's extra colors
 * and typography. These must be the walk-specific variants, or the composable throws during
 * composition. The caller owns the selected state, and clicks on the row are passed back through
 * onClick.
 */
package tech.torravel.walkfit.ui.onboarding.views.items

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

@Composable
fun OnBoardingSimpleItem(
    item: OnBoardingSimpleItemData,
    onClick: () -> Unit,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // When selected changes, the transition animates from the previous value to the new one. All
    // three colors below read from it, so they stay in step.
    val transition = updateTransition(selected, label = "selection_animation")
    val backgroundColor = transition.animateColor { state ->
        if (state) {
            selectedColor()
        } else {
            unselectedSurfaceColor()
        }
    }

    // This is the border color. When selected it equals the background color, so the border blends
    // in. When unselected it uses the extra border color.
    val contentColor = transition.animateColor { state ->
        if (state) {
            selectedColor()
        } else {
            // Theme colors are read before the extra colors are looked up
            MaterialTheme.colors
            // Throws if the provided extra colors are not the walk variant, so the item only
            // composes inside a theme that provides them.
            val extraColors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of " + WalkExtraColors::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            extraColors.border
        }
    }

    // Applies to the title text only; the icon image keeps its own drawable colors.
    val onIconColor = transition.animateColor { state ->
        if (state) {
            selectedTextColor()
        } else {
            unselectedTextColor()
        }
    }

    // The height is fixed at 72dp and the width fills the parent. The caller's modifier comes
    // first in the chain.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(height = 72.dp),
        shape = MaterialTheme.shapes.large,
        color = backgroundColor.value,
        border = BorderStroke(
            width = 1.dp,
            color = contentColor.value,
        ),
    ) {
        Row(
            modifier = Modifier.clickable(onClick = remember(onClick) { { onClick() } }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the title all the width left after the 28dp icon and the paddings.
            // The text auto-sizes to fit within two lines.
            AutoSizeTextString(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(weight = 1F),
                text = stringResource(id = item.titleRes),
                color = onIconColor.value,
                maxLines = 2,
                style = run {
                    // Theme typography is read before the extra typography is looked up
                    MaterialTheme.typography
                    // Like the border color lookup, this throws unless the extra typography is the
                    // walk variant.
                    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of " + WalkExtraTypography::class.simpleName +
                                " provided. Check your ExtendedMaterialTheme declaration"
                        )
                    extraTypography.title
                },
            )

            // The icon is decorative: with a null contentDescription, accessibility services
            // announce only the title.
            Image(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(size = 28.dp),
                painter = painterResource(id = item.iconRes),
                contentDescription = null,
            )
        }
    }
}
