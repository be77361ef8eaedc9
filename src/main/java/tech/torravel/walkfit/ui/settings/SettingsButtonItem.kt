/*
 * Draws one settings row: a 56dp tappable strip with a leading icon, an optional dot on the icon's
 * top-end corner, a title that fills the middle and a trailing chevron. ConstraintLayout positions
 * each piece against references, so the title's width comes from where the icon and arrow sit.
 * Colors and text style come from the theme's extra composition locals, which must hold the Walk
 * variants or composing the row throws.
 */
package tech.torravel.walkfit.ui.settings

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * onClick is last so callers can pass a trailing lambda; enabled only gates the click and leaves
 * the look unchanged.
 */
@Composable
internal fun SettingsButtonItem(
    titleText: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showIndicator: Boolean = false,
    onClick: () -> Unit
) {
    Surface(modifier = modifier) {
        // clickable comes before padding, so the full row width, including the 16dp side insets,
        // responds to taps.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable(
                    enabled = enabled,
                    onClick = onClick
                )
                .padding(horizontal = 16.dp)
        ) {
            // indicatorRef is created even when the dot is hidden; an unused reference adds no
            // constraints.
            val (iconRef, indicatorRef, arrowRef, titleRef) = createRefs()
            val icon = painterResource(iconRes)
            Image(
                painter = icon,
                contentDescription = titleText,
                modifier = Modifier.constrainAs(iconRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            )

            if (showIndicator) {
                // The safe cast plus throw means a theme supplying any other extra-colors type
                // fails composition here instead of falling back to a default color.
                val indicatorColors = LocalExtraColors.current as? WalkExtraColors
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // Dot placed on the top-end corner of the icon
                Box(
                    modifier = Modifier
                        .constrainAs(indicatorRef) {
                            // Linking both top and bottom to the icon's top edge, and both start
                            // and end to its end edge, centers the 10dp dot on that corner, so it
                            // overhangs by 5dp each way.
                            top.linkTo(iconRef.top)
                            bottom.linkTo(iconRef.top)
                            start.linkTo(iconRef.end)
                            end.linkTo(iconRef.end)
                        }
                        .size(10.dp)
                        .background(indicatorColors.indicator, CircleShape)
                )
            }

            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = titleText,
                modifier = Modifier
                    .constrainAs(titleRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(iconRef.end)
                        end.linkTo(arrowRef.start)
                        // The title takes whatever lies between the icon and the arrow; on a 360dp
                        // row with 24dp icon and arrow, the text gets 360 - 32 - 24 - 24 - 32 =
                        // 248dp.
                        width = Dimension.fillToConstraints
                    }
                    .padding(horizontal = 16.dp),
                style = extraTypography.itemTitle,
            )
            val image = painterResource(R.drawable.ic_chevron_right_24)
            // When showIndicator is false this is the only color lookup, so the row always
            // requires WalkExtraColors.
            val arrowColors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // Only the chevron is tinted; the leading Image keeps the drawable's own colors.
            Icon(
                painter = image,
                contentDescription = "Arrow",
                modifier = Modifier.constrainAs(arrowRef) {
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                },
                tint = arrowColors.iconTint
            )
        }
    }
}

/**
 * The preview turns the dot on so its placement is visible, and passes an empty trailing lambda as
 * onClick.
 */
@Preview(showBackground = true)
@Composable
private fun SettingsItemPreview() {
    GreyTheme {
        SettingsButtonItem(
            titleText = "Item title",
            iconRes = R.drawable.ic_arrow_back_24,
            showIndicator = true
        ) {
        }
    }
}
