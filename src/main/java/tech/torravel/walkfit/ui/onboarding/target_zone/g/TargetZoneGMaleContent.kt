/*
 * Draws an onboarding screen that lays five selectable body zones over a full-height male figure:
 * belly, legs, calves, buttocks and hips. Each zone has a circle indicator placed on the image, a
 * clickable label pinned to the left or right screen edge, and a connector drawn between the two.
 * All highlight state comes from targetZones: a zone's indicator, label and connector are marked
 * selected only when the set contains that zone. Label clicks just pass the zone to the callback,
 * so the caller must supply a new set for the highlight to change.
 */
package tech.torravel.walkfit.ui.onboarding.target_zone.g

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlinx.collections.immutable.PersistentSet
import tech.torravel.fitapps_compose_core.extensions.centerTo
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.models.user.enums.TargetZone
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.ui.onboarding.target_zone.views.BodyZoneText
import tech.torravel.walkfit.ui.onboarding.target_zone.views.CircleIndicator
import tech.torravel.walkfit.ui.onboarding.target_zone.views.TargetZoneLineType
import tech.torravel.walkfit.ui.onboarding.target_zone.views.drawTargetZoneLine

/**
 * Stateless apart from the remembered click handler. The same targetZones value drives every zone,
 * so one recomposition with a new set updates all five at once.
 */
@Composable
fun TargetZoneGMaleContent(
    targetZones: PersistentSet<TargetZone>,
    onTargetZoneClick: (TargetZone) -> Unit,
    modifier: Modifier,
) {
    // Label lambdas call onClickHandler, read through the delegate each time they run, rather than
    // capturing onTargetZoneClick directly.
    val onClickHandler by rememberActionState(onTargetZoneClick)

    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        val imgRef = createRef()
        // Each zone gets an indicator, a label and a connector. Belly, calves, buttocks and hips
        // also get a zero-size helper; legs needs none because its connector is a straight
        // horizontal run.
        val (belly, bellyText, leftBottomLine, helperBelly) = createRefs()
        val (legs, legsText, horLine) = createRefs()
        val (calf, calfText, helperCalf, rightBottomCurve) = createRefs()
        val (butt, buttText, helperButtonsTop, rightBottomTopCurve) = createRefs()
        val (hips, hipsText, helperRightTop, hipsLine) = createRefs()

        val maleImage = painterResource(id = R.drawable.img_male_g)

        // The image fills the height and wraps its width, so indicators biased against imgRef
        // follow the figure as screen height changes, while labels biased against parent stay at
        // the screen edges.
        Image(
            painter = maleImage,
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth()
                .constrainAs(imgRef) {
                    centerTo(parent)
                },
            contentScale = ContentScale.FillHeight
        )

        //belly block
        val bellyGroup = targetZones.contains(TargetZone.BELLY)

        // Positioned against the image rather than the parent, so this bias is tied to this
        // drawable's proportions.
        CircleIndicator(
            modifier = Modifier.constrainAs(belly) {
                centerTo(imgRef, verticalBias = 0.428f)
            },
            selected = bellyGroup
        )

        // Horizontal bias 0 against parent pins this label to the left edge, as with legs and
        // calves; buttocks and hips use 1 for the right edge.
        BodyZoneText(
            modifier = Modifier.constrainAs(bellyText) {
                centerTo(
                    parent,
                    horizontalBias = 0f,
                    verticalBias = 0.28f
                )
            },
            text = stringResource(id = R.string.onboarding_target_zone_belly),
            selected = bellyGroup,
            onClick = {
                onClickHandler(TargetZone.BELLY)
            }
        )

        //helper belly block
        Box(
            modifier = Modifier
                .size(0.dp)
                .constrainAs(helperBelly) {
                    // Zero-size box centred on the label with vertical bias 1, giving a point at
                    // the label's bottom edge, horizontally centred, for the connector's start
                    // anchor below.
                    centerTo(bellyText, verticalBias = 1f)
                }
        )

        //left-bottom line
        drawTargetZoneLine(
            bellyGroup,
            TargetZoneLineType.LEFT_BOTTOM,
            Modifier
                .constrainAs(leftBottomLine) {
                    // The connector box runs from just under the belly label, starting at the
                    // label's horizontal centre, across to the indicator's left edge.
                    top.linkTo(bellyText.bottom)
                    start.linkTo(helperBelly.start)
                    end.linkTo(belly.start)
                    // The bottom edge stops Dimens.Indicators.indicatorHalfSize above the
                    // indicator's bottom, so the line meets the indicator partway up rather than
                    // at its base.
                    bottom.linkTo(
                        anchor = belly.bottom,
                        margin = Dimens.Indicators.indicatorHalfSize
                    )
                    // fillToConstraints lets the box stretch to exactly the span between these
                    // anchors, so the line's size comes from the layout, not from a fixed dp.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .padding(top = 2.dp, end = 2.dp)
        )

        //legs block
        val legsGroup = targetZones.contains(TargetZone.LEGS)

        CircleIndicator(
            modifier = Modifier.constrainAs(legs) {
                // Horizontal bias 0.35 places the legs indicator left of the image's centre line,
                // on the same side as its label.
                centerTo(imgRef, horizontalBias = 0.35f, verticalBias = 0.6f)
            },
            selected = legsGroup
        )

        BodyZoneText(
            modifier = Modifier.constrainAs(legsText) {
                centerTo(
                    parent,
                    horizontalBias = 0f,
                    verticalBias = 0.606f
                )
            },
            text = stringResource(id = R.string.onboarding_target_zone_legs),
            selected = legsGroup,
            onClick = {
                onClickHandler(TargetZone.LEGS)
            }
        )

        //horizontal line
        drawTargetZoneLine(
            legsGroup,
            TargetZoneLineType.HOR_LINE,
            Modifier
                .constrainAs(horLine) {
                    // Spans the full label height and the gap between the label's end and the
                    // indicator's start, so a centred horizontal stroke lines up with the text.
                    top.linkTo(legsText.top)
                    start.linkTo(legsText.end)
                    bottom.linkTo(legsText.bottom)
                    end.linkTo(legs.start)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .padding(start = 2.dp, end = 2.dp)
        )

        //calf block
        val calfGroup = targetZones.contains(TargetZone.CALVES)

        CircleIndicator(
            modifier = Modifier.constrainAs(calf) {
                // Vertical bias 0.8 puts the calf indicator low on the figure, above its label at
                // 0.9 against the parent.
                centerTo(imgRef, horizontalBias = 0.46f, verticalBias = 0.8f)
            },
            selected = calfGroup
        )

        BodyZoneText(
            modifier = Modifier.constrainAs(calfText) {
                centerTo(
                    parent,
                    horizontalBias = 0f,
                    verticalBias = 0.9f,
                )
            },
            text = stringResource(id = R.string.onboarding_target_zone_calf),
            selected = calfGroup,
            onClick = {
                onClickHandler(TargetZone.CALVES)
            }
        )

        //helper calf block
        Box(
            modifier = Modifier
                .size(0.dp)
                .constrainAs(helperCalf) {
                    // Horizontal bias 1 with the default vertical centring gives a point at the
                    // calf label's right edge, at mid-height, used to end the curve level with the
                    // text.
                    centerTo(calfText, horizontalBias = 1f)
                }
        )

        //right-bottom curve
        drawTargetZoneLine(
            calfGroup,
            TargetZoneLineType.RIGHT_BOTTOM,
            Modifier
                .constrainAs(rightBottomCurve) {
                    // The box runs from the indicator's bottom down to the label's mid-height, and
                    // from the label's end to indicatorHalfSize before the indicator's end edge.
                    top.linkTo(calf.bottom)
                    start.linkTo(calfText.end)
                    bottom.linkTo(helperCalf.bottom)
                    end.linkTo(
                        anchor = calf.end,
                        margin = Dimens.Indicators.indicatorHalfSize
                    )
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .padding(start = 2.dp, top = 2.dp)
        )

        //butt block
        val buttGroup = targetZones.contains(TargetZone.BUTTOCKS)

        CircleIndicator(
            modifier = Modifier.constrainAs(butt) {
                // Horizontal bias 0.7 moves the buttocks indicator right of centre, toward its
                // right-pinned label.
                centerTo(imgRef, horizontalBias = 0.7f, verticalBias = 0.5f)
            },
            selected = buttGroup
        )

        BodyZoneText(
            modifier = Modifier.constrainAs(buttText) {
                centerTo(
                    parent,
                    horizontalBias = 1f,
                    verticalBias = 0.4f,
                )
            },
            text = stringResource(id = R.string.onboarding_target_zone_butt),
            selected = buttGroup,
            onClick = {
                onClickHandler(TargetZone.BUTTOCKS)
            }
        )

        //helper butt text block
        Box(
            modifier = Modifier
                .size(0.dp)
                .constrainAs(helperButtonsTop) {
                    // Marks the bottom-centre of the buttocks label. The connector's end links to
                    // this point, so the line stops under the label's middle rather than its edge.
                    centerTo(buttText, verticalBias = 1f)
                }
        )

        //right-bottom curve
        drawTargetZoneLine(
            buttGroup,
            TargetZoneLineType.RIGHT_BOTTOM,
            Modifier
                .constrainAs(rightBottomTopCurve) {
                    // This reuses the RIGHT_BOTTOM line type, but the box runs rightward from the
                    // indicator's end to under the label, with its top at the label's bottom.
                    start.linkTo(butt.end)
                    top.linkTo(buttText.bottom)
                    end.linkTo(helperButtonsTop.start)
                    // The bottom stops indicatorHalfSize above the indicator's bottom edge, the
                    // same offset the belly connector uses.
                    bottom.linkTo(
                        anchor = butt.bottom,
                        margin = Dimens.Indicators.indicatorHalfSize
                    )
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .padding(start = 2.dp, top = 2.dp)
        )

        //hips block
        val hipsGroup = targetZones.contains(TargetZone.HIPS)

        CircleIndicator(
            modifier = Modifier.constrainAs(hips) {
                // Vertical bias 0.58 sits the hips indicator below the buttocks one at 0.5, while
                // its label sits lower still at 0.7.
                centerTo(imgRef, horizontalBias = 0.65f, verticalBias = 0.58f)
            },
            selected = hipsGroup
        )

        BodyZoneText(
            modifier = Modifier.constrainAs(hipsText) {
                centerTo(parent, horizontalBias = 1f, verticalBias = 0.7f)
            },
            text = stringResource(id = R.string.onboarding_target_zone_hips),
            selected = hipsGroup,
            onClick = {
                onClickHandler(TargetZone.HIPS)
            }
        )

        //helper hips block
        Box(
            modifier = Modifier
                .size(0.dp)
                .constrainAs(helperRightTop) {
                    // Vertical bias 0 gives a point at the top-centre of the hips label, so the
                    // connector rises to meet the label from below.
                    centerTo(hipsText, verticalBias = 0f)
                }
        )

        //right-top line
        drawTargetZoneLine(
            hipsGroup,
            TargetZoneLineType.RIGHT_TOP,
            Modifier
                .constrainAs(hipsLine) {
                    // The top starts indicatorHalfSize below the indicator's top edge, and the
                    // bottom ends at the label's top, making the box span downward from the
                    // indicator to the label.
                    top.linkTo(
                        anchor = hips.top,
                        margin = Dimens.Indicators.indicatorHalfSize
                    )
                    start.linkTo(hips.end)
                    end.linkTo(helperRightTop.start)
                    bottom.linkTo(hipsText.top)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .padding(start = 2.dp, bottom = 2.dp)
        )
    }
}
