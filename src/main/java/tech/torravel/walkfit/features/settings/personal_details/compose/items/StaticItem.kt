/*
 * Draws one tappable, full-width settings row. It shows a label on the left, the current value or
 * a dash on the right, and an optional error message under them. ConstraintLayout places these
 * parts through references created inside its scope. The label comes from the type's toLabel
 * mapping, and typography and colors come from the theme's extra locals, which must be the Walk
 * variants or composition throws. A tap anywhere on the row calls onItemClick.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.items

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.ProvideAppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Keeps no state of its own; everything shown comes from data, so a caller changes the row by
 * passing a new StaticData.
 */
@Composable
fun StaticItem(
    data: PersonalDetailItemData.StaticData,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Background is applied before clickable, so the click indication draws over the surface
    // color, and both cover the full width set first.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, RectangleShape)
            .clickable(onClick = onItemClick)
    ) {
        // Only two references are made here; the error text gets its own reference later, and only
        // when an error is present.
        val (title, valueOrHint) = createRefs()

        // The theme has to provide WalkExtraTypography as its extra typography
        MaterialTheme.typography
        // The safe cast falls back to throwing, so a theme supplying another extra typography
        // fails at first composition instead of drawing unstyled text.
        val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            modifier = Modifier.constrainAs(title) {
                // Linking both top and bottom to the parent with equal 16dp margins centers the
                // label vertically in the row.
                start.linkTo(parent.start, margin = 16.dp)
                top.linkTo(parent.top, margin = 16.dp)
                bottom.linkTo(parent.bottom, margin = 16.dp)
            },
            text = data.type.toLabel(),
            style = titleTypography.itemTitle
        )

        Box(
            modifier = Modifier.constrainAs(valueOrHint) {
                // The box sits between the label's end and the parent's end, with a 16dp gap on
                // each side, so the value stays clear of the label.
                start.linkTo(title.end, margin = 16.dp)
                top.linkTo(parent.top, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
                bottom.linkTo(parent.bottom, margin = 16.dp)
            },
            contentAlignment = Alignment.CenterEnd
        ) {

            val value = data.value
            // A null value shows a dash under ProvideAppContentAlpha instead, so an unset field
            // still fills the right-hand slot.
            if (value != null) {
                MaterialTheme.typography
                val valueTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    text = value,
                    style = valueTypography.itemValue
                )
            } else {
                ProvideAppContentAlpha {
                    Text(text = "-")
                }
            }
        }

        // errorRes is a string resource id; when it is null, no reference is created and nothing
        // is drawn below the value.
        data.errorRes?.let {
            val errorText = createRef()

            MaterialTheme.typography
            val errorTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            MaterialTheme.colors
            val textColors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )

            Text(
                modifier = Modifier.constrainAs(errorText) {
                    // Bias 1 within the span from the value box's bottom to the parent's bottom
                    // places the error at the end of that span, 2dp above the row's bottom edge.
                    linkTo(
                        top = valueOrHint.bottom,
                        bottom = parent.bottom,
                        bottomMargin = 2.dp,
                        bias = 1f
                    )
                    // The error spans from the label's start to the value's end, and bias 1 pushes
                    // a shorter message toward the right, under the value.
                    linkTo(
                        start = title.start,
                        end = valueOrHint.end,
                        bias = 1f
                    )
                },
                text = stringResource(it),
                style = errorTypography.itemError,
                color = textColors.textError,
            )
        }
    }
}

/**
 * The preview passes a null errorRes, so it renders only the label and the value branch, showing
 * an Age row with "25".
 */
@Preview
@Composable
private fun StaticItemPreview() {
    ThemedSurface {
        StaticItem(
            data = PersonalDetailItemData.StaticData(PersonalDetailsItemType.Age, "25", null),
            onItemClick = {}
        )
    }
}
