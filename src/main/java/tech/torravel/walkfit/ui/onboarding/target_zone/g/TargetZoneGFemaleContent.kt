/*
 * Draws an onboarding body diagram over a female figure image, with five tappable target zones
 * (belly, legs, calves, buttocks and hips) laid out in one ConstraintLayout. Each zone has a
 * circle indicator placed by bias inside the figure's bounds, a text label placed by bias inside
 * the whole layout, and a connecting line that is drawn only while that zone is in targetZones.
 * Selection is read from the set on every recomposition, and label taps report the zone through a
 * remembered action state. The composable never changes the set itself.
 */
package tech.torravel.walkfit.ui.onboarding.target_zone.g

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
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
 * Stateless: the caller owns targetZones and must update it in response to onTargetZoneClick, or
 * taps will have no visible effect.
 */
@Composable
fun TargetZoneGFemaleContent(
    onTargetZoneClick: (TargetZone) -> Unit,
    targetZones: PersistentSet<TargetZone>,
    modifier: Modifier
) {
    // The click lambdas below read onTargetZoneClickState.value when they are invoked, rather than
    // capturing onTargetZoneClick directly.
    val onTargetZoneClickState = rememberActionState(onTargetZoneClick)

    ConstraintLayout(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The body image is the reference frame for every indicator, while labels are positioned
        // against the parent.
        val bodyRef = createRef()
        val (bellyRef, bellyTextRef, bellyLineEndRef, bellyLineRef) = createRefs()
        val (legsRef, legsTextRef, legsLineEndRef, legsLineRef) = createRefs()
        val (calvesRef, calvesTextRef, calvesLineEndRef, calvesLineRef) = createRefs()
        val (buttocksRef, buttocksTextRef, buttocksLineEndRef, buttocksLineRef) = createRefs()
        // Hips needs no line-end anchor because its line only spans the label's own height, so it
        // gets three refs instead of four.
        val (hipsRef, hipsTextRef, hipsLineRef) = createRefs()

        // fillMaxSize followed by wrapContentWidth lets the image measure at its own fitted width
        // and stay centred, so the horizontal biases against bodyRef are measured across the
        // figure rather than the full layout width.
        Image(
            painter = painterResource(id = R.drawable.bg_zones_w_g),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .wrapContentWidth()
                .constrainAs(bodyRef) {
                    centerTo(parent)
                },
            contentScale = ContentScale.Fit,
        )

        // This one boolean drives the indicator, the label styling and whether the line is drawn,
        // so all three always agree.
        val bellySelected = targetZones.contains(TargetZone.BELLY)
        CircleIndicator(
            selected = bellySelected,
            modifier = Modifier.constrainAs(bellyRef) {
                // A bias places the child within the free space of the target: with a 300dp-wide
                // body and a 20dp indicator, 0.725 gives 0.725 × 280 = 203dp from the body's start
                // edge.
                centerTo(bodyRef, horizontalBias = 0.725f, verticalBias = 0.325f)
            },
        )

        BodyZoneText(
            text = stringResource(id = R.string.body_zone_belly),
            selected = bellySelected,
            onClick = { onTargetZoneClickState.value(TargetZone.BELLY) },
            modifier = Modifier.constrainAs(bellyTextRef) {
                // A horizontal bias of 1f pins the label to the parent's end edge, on the opposite
                // side from the labels that use 0f.
                centerTo(parent, horizontalBias = 1f, verticalBias = 0.4f)
            },
        )

        // Zero-size anchor that bounds the line next to the label
        Box(
            modifier = Modifier
                .size(0.dp)
                .constrainAs(bellyLineEndRef) {
                    // A horizontal bias of 0f puts this zero-size point on the label's start edge
                    // at its vertical centre, which gives the line a bottom that meets the label
                    // at mid-height.
                    centerTo(bellyTextRef, horizontalBias = 0f)
                },
        )
        // The line's box runs from below the indicator to the anchor, and from the indicator's
        // start plus indicatorHalfSize to the label's start. fillToConstraints sizes it to exactly
        // that span, and LEFT_BOTTOM draws inside it.
        drawTargetZoneLine(
            drawTargetLine = bellySelected,
            type = TargetZoneLineType.LEFT_BOTTOM,
            modifier = Modifier
                .constrainAs(bellyLineRef) {
                    top.linkTo(bellyRef.bottom)
                    start.linkTo(bellyRef.start, margin = Dimens.Indicators.indicatorHalfSize)
                    end.linkTo(bellyTextRef.start)
                    bottom.linkTo(bellyLineEndRef.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .padding(top = 2.dp, end = 2.dp)
        )

        val legsSelected = targetZones.contains(TargetZone.LEGS)
        CircleIndicator(
            selected = legsSelected,
            modifier = Modifier.constrainAs(legsRef) {
                centerTo(bodyRef, horizontalBias = 0.6f, verticalBias = 0.6f)
            },
        )

        BodyZoneText(
            text = stringResource(id = R.string.body_zone_legs),
            selected = legsSelected,
            onClick = { onTargetZoneClickState.value(TargetZone.LEGS) },
            modifier = Modifier.constrainAs(legsTextRef) {
                centerTo(parent, horizontalBias = 1f, verticalBias = 0.7f)
            },
        )

        Box(
            modifier = Modifier
                .size(0.dp)
                .constrainAs(legsLineEndRef) {
                    centerTo(legsTextRef, horizontalBias = 0f)
                },
        )
        // Same construction as belly: the anchor is on the label's start edge and the line runs
        // down and right to meet the label.
        drawTargetZoneLine(
            drawTargetLine = legsSelected,
            type = TargetZoneLineType.LEFT_BOTTOM,
            modifier = Modifier.constrainAs(legsLineRef) {
                top.linkTo(legsRef.bottom)
                start.linkTo(legsRef.start, margin = Dimens.Indicators.indicatorHalfSize)
                end.linkTo(legsTextRef.start)
                bottom.linkTo(legsLineEndRef.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
                .padding(top = 2.dp, end = 2.dp)
        )

        val calvesSelected = targetZones.contains(TargetZone.CALVES)
        CircleIndicator(
            selected = calvesSelected,
            modifier = Modifier.constrainAs(calvesRef) {
                centerTo(bodyRef, horizontalBias = 0.31f, verticalBias = 0.735f)
            },
        )

        BodyZoneText(
            text = stringResource(id = R.string.body_zone_calves),
            selected = calvesSelected,
            onClick = { onTargetZoneClickState.value(TargetZone.CALVES) },
            modifier = Modifier.constrainAs(calvesTextRef) {
                // The calves label sits on the start side (bias 0f), so its line is mirrored
                // relative to belly and legs.
                centerTo(parent, horizontalBias = 0f, verticalBias = 0.85f)
            },
        )

        Box(
            modifier = Modifier
                .size(0.dp)
                .constrainAs(calvesLineEndRef) {
                    // A bias of 1f moves the anchor to the label's end edge, because here the line
                    // meets the label from the start side.
                    centerTo(calvesTextRef, horizontalBias = 1f)
                },
        )
        drawTargetZoneLine(
            drawTargetLine = calvesSelected,
            type = TargetZoneLineType.RIGHT_BOTTOM,
            modifier = Modifier
                .constrainAs(calvesLineRef) {
                    top.linkTo(calvesRef.bottom)
                    // start and end are swapped compared with belly: the line spans from the
                    // label's end to the indicator's end minus indicatorHalfSize, which suits
                    // RIGHT_BOTTOM.
                    start.linkTo(calvesTextRef.end)
                    bottom.linkTo(calvesLineEndRef.bottom)
                    end.linkTo(calvesRef.end, margin = Dimens.Indicators.indicatorHalfSize)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .padding(start = 2.dp, top = 2.dp)
        )

        val buttocksSelected = targetZones.contains(TargetZone.BUTTOCKS)
        CircleIndicator(
            selected = buttocksSelected,
            modifier = Modifier.constrainAs(buttocksRef) {
                centerTo(bodyRef, horizontalBias = 0.49f, verticalBias = 0.36f)
            },
        )

        BodyZoneText(
            text = stringResource(id = R.string.body_zone_buttocks),
            selected = buttocksSelected,
            onClick = { onTargetZoneClickState.value(TargetZone.BUTTOCKS) },
            modifier = Modifier.constrainAs(buttocksTextRef) {
                centerTo(parent, horizontalBias = 0f, verticalBias = 0.2f)
            },
        )

        Box(
            modifier = Modifier
                .size(0.dp)
                .constrainAs(buttocksLineEndRef) {
                    // A vertical bias of 0f puts the anchor on the label's top edge, unlike the
                    // other anchors, which sit at mid-height.
                    centerTo(buttocksTextRef, verticalBias = 0f)
                },
        )
        drawTargetZoneLine(
            drawTargetLine = buttocksSelected,
            type = TargetZoneLineType.LEFT_BOTTOM,
            modifier = Modifier
                .constrainAs(buttocksLineRef) {
                    // Here the line starts below the label (top links to the label's bottom) and
                    // ends indicatorHalfSize above the indicator's bottom, spanning the anchor to
                    // the indicator's start, so it rises from the label toward the zone.
                    start.linkTo(buttocksLineEndRef.end)
                    top.linkTo(buttocksTextRef.bottom)
                    end.linkTo(buttocksRef.start)
                    bottom.linkTo(buttocksRef.bottom, margin = Dimens.Indicators.indicatorHalfSize)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .padding(top = 2.dp, end = 2.dp)
        )

        val hipsSelected = targetZones.contains(TargetZone.HIPS)
        CircleIndicator(
            selected = hipsSelected,
            modifier = Modifier.constrainAs(hipsRef) {
                // The 0.451f vertical bias puts hips just below buttocks (0.36f) on the figure,
                // and the 0.5f horizontal bias centres it.
                centerTo(bodyRef, horizontalBias = 0.5f, verticalBias = 0.451f)
            },
        )

        BodyZoneText(
            text = stringResource(id = R.string.body_zone_hips),
            selected = hipsSelected,
            onClick = { onTargetZoneClickState.value(TargetZone.HIPS) },
            modifier = Modifier.constrainAs(hipsTextRef) {
                centerTo(parent, horizontalBias = 0f, verticalBias = 0.45f)
            },
        )

        // HOR_LINE takes its height from the label's top and bottom, and its width from the
        // label's end to the indicator's start, so it needs no zero-size anchor.
        drawTargetZoneLine(
            drawTargetLine = hipsSelected,
            type = TargetZoneLineType.HOR_LINE,
            modifier = Modifier.constrainAs(hipsLineRef) {
                top.linkTo(hipsTextRef.top)
                bottom.linkTo(hipsTextRef.bottom)
                start.linkTo(hipsTextRef.end)
                end.linkTo(hipsRef.start)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }.padding(start = 2.dp, end = 2.dp)
        )
    }
}
