/*
 * Lays out the onboarding BMI section in a ConstraintLayout: a title with a caption at its end, a
 * 74dp canvas bar, a tooltip at the marker position the canvas reports, and three scale labels
 * under the bar. The Canvas draw block writes the marker Offset into remembered state. Composition
 * reads that state, so a newly written position triggers recomposition and the tooltip is then
 * placed. Theme colors and typography come from two helpers that throw if the surrounding theme
 * does not provide the app's extra types.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import tech.torravel.fitapps_compose_core.extensions.pxToDp as pixelsToDp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.Tooltip
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Suppress("MagicNumber")
@Composable
internal fun BmiProgressSectionContent(bmiState: BmiProgressSectionState) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (
            title,
            startLabel,
            bar,
            tooltip,
            caption,
            centerLabel,
            endLabel
        ) = createRefs()

        AutoSizeText(
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                // The title's width is bounded by the caption's start, so the title cannot extend
                // under the caption.
                end.linkTo(caption.start)
                width = Dimension.fillToConstraints
            },
            text = stringResource(id = R.string.body_mass_index),
            style = walkExtraTypography().subtitle1,
            maxLines = 1
        )

        MediumContentAlphaProvider {
            Text(
                modifier = Modifier.constrainAs(caption) {
                    // Linking both top and bottom to the title centres the caption vertically on
                    // the title row.
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                    end.linkTo(parent.end)
                },
                text = stringResource(id = R.string.bmi_scale_caption)
            )
        }

        // Colors are read here during composition and passed into the draw block, because the
        // Canvas draw scope is not composable and cannot read CompositionLocals.
        val backgroundColor = walkExtraColors().divider
        val projectionColor = walkExtraColors().blue

        // Remembered across recompositions and null until the first draw stores a marker position,
        // so no tooltip is shown on the first frame.
        val barProjectionState = remember { mutableStateOf<Offset?>(null) }

        Canvas(
            modifier = Modifier
                .constrainAs(bar) {
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .height(74.dp)
        ) {
            // Draws the grid, the bar and the BMI marker, and stores the marker's position for the
            // tooltip below
            BmiProgressCanvasDraw(backgroundColor, bmiState, projectionColor, barProjectionState).invoke(this)
        }

        // Reading the value during composition subscribes this layout to it, so a position written
        // from the draw pass recomposes the layout.
        val projectionState = barProjectionState.value
        if (projectionState != null) {
            // The guideline sits at an absolute offset from the start, converted from the canvas x
            // in pixels to dp.
            val verticalProjection = createGuidelineFromStart(projectionState.x.pixelsToDp())
            // The Canvas y is measured from the bar's top, so it is applied as a margin from the bar.
            val horizontalProjection = projectionState.y.pixelsToDp() + 19.dp
            Tooltip(
                modifier = Modifier.constrainAs(tooltip) {
                    // Linking both start and end to the same guideline centres the tooltip
                    // horizontally on the marker.
                    start.linkTo(verticalProjection)
                    end.linkTo(verticalProjection)
                    top.linkTo(bar.top, margin = horizontalProjection)
                },
                text = stringResource(R.string.indicator_your_bmi, bmiState.bmi)
            )
        }

        // 1/7 × 1.5 is 3/14, about 0.214. On a 350px-wide layout, the start label centres at 75px
        // and the end label at 275px.
        val sideGuidelineFraction = 1f / 7 * 1.5f
        val startGuideline = createGuidelineFromStart(sideGuidelineFraction)
        val centerGuideline = createGuidelineFromStart(0.5f)
        // Measuring the same fraction from the end mirrors the start guideline, so the outer
        // labels are symmetric.
        val endGuideline = createGuidelineFromEnd(sideGuidelineFraction)

        AutoSizeText(
            modifier = Modifier.constrainAs(startLabel) {
                top.linkTo(bar.bottom)
                // Start and end both link to one guideline, so the label is centred on it and may
                // extend to either side.
                start.linkTo(startGuideline)
                end.linkTo(startGuideline)
            },
            text = stringResource(id = R.string.bmi_scale_start),
            color = bmiState.normalColor,
            style = walkExtraTypography().caption,
            maxLines = 1
        )

        AutoSizeText(
            modifier = Modifier.constrainAs(centerLabel) {
                top.linkTo(bar.bottom)
                start.linkTo(centerGuideline)
                end.linkTo(centerGuideline)
            },
            text = stringResource(id = R.string.bmi_scale_center),
            color = bmiState.overweightColor,
            style = walkExtraTypography().caption
        )

        AutoSizeText(
            modifier = Modifier.constrainAs(endLabel) {
                top.linkTo(bar.bottom)
                start.linkTo(endGuideline)
                end.linkTo(endGuideline)
            },
            text = stringResource(id = R.string.bmi_scale_end),
            color = bmiState.obeseColor,
            style = walkExtraTypography().caption
        )
    }
}

// Extra typography of the app, provided through the theme
@Composable
private inline fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    // The safe cast yields null when the provided typography is not a WalkExtraTypography, which
    // then throws. Callers must therefore be composed inside a theme that supplies this type.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

// Extra colors of the app, provided through the theme
@Composable
private inline fun walkExtraColors(): WalkExtraColors {
    MaterialTheme.colors
    // The colors lookup follows the same rule: any provided colors that are not WalkExtraColors
    // make this throw.
    return LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
