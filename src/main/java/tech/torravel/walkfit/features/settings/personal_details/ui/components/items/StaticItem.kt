/*
 * Renders one tappable personal-details row: a type title on the left, and on the right either the
 * stored value or a StaticItemTitle wrapped in MediumContentAlphaProvider, with an optional error
 * caption below. Layout uses ConstraintLayout references, so the error caption can anchor to the
 * label and value holder. Both theme lookups throw when the extra typography or colors are not the
 * Walk variants.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun StaticItem(
    data: PersonalDetailItemData.StaticData,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Because clickable comes after background, the press indication is drawn over the surface
    // fill.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, RectangleShape)
            .clickable { onItemClick() },
    ) {

        // The cast makes any other LocalExtraTypography implementation fail at composition instead
        // of falling back to a default style.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        val (labelTextRef, valueHolderRef) = createRefs()
        Text(
            text = data.type.getTypeTitle(),
            style = typography.bodyLarge,
            modifier = Modifier.constrainAs(labelTextRef) {
                // Linking both top and bottom to the parent centers the label vertically, and the
                // 16dp margins set the row's minimum height.
                start.linkTo(parent.start, margin = 16.dp)
                top.linkTo(parent.top, margin = 16.dp)
                bottom.linkTo(parent.bottom, margin = 16.dp)
            }
        )

        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.constrainAs(valueHolderRef) {
                // With both start and end linked at the default bias, the value box sits centered
                // in the space between the label's end and the parent's end.
                start.linkTo(labelTextRef.end, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
                top.linkTo(parent.top, margin = 16.dp)
                bottom.linkTo(parent.bottom, margin = 16.dp)
            }
        ) {
            val value = data.value
            // A null value shows StaticItemTitle instead of any text.
            if (value != null) {
                Text(
                    style = typography.subtitleLarge,
                    text = value,
                )
            } else {
                MediumContentAlphaProvider {
                    StaticItemTitle()
                }
            }
        }

        if (data.errorRes != null) {
            // This reference exists only while an error is present.
            val errorTextRef = createRef()
            val colors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = stringResource(id = data.errorRes!!),
                color = colors.error,
                style = typography.captionLarge,
                modifier = Modifier.constrainAs(errorTextRef) {
                    // A vertical bias of 1 pins the caption to the bottom edge, 2dp above the
                    // parent's bottom.
                    linkTo(top = valueHolderRef.bottom, bottom = parent.bottom, bottomMargin = 2.dp, bias = 1f)
                    // A horizontal bias of 1 lines the caption up with the value holder's end.
                    linkTo(start = labelTextRef.start, end = valueHolderRef.end, bias = 1f)
                }
            )
        }
    }
}
