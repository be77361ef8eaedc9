/*
 * Renders one product tile: a clickable ConstraintLayout holding a badge, a background strip
 * stretched behind the badge, and a card below it with duration, label, price annotation, price
 * and period texts. All content comes from the state, which must be the Impl class, and its
 * second-subscription flag changes the badge padding and the label style. PriceContent draws the
 * annotation in a nested ConstraintLayout. walkExtraTypography supplies every text style and fails
 * when the theme provides no walk typography.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.theme.mediumContentColor

/**
 * Lays out the badge, a background strip behind it and the product card in a clickable
 * ConstraintLayout.
 */
@Composable
internal fun InnerUnlockC34ProductContent(
    lambdaState: State<() -> Unit>,
    backgroundColor: Color,
    state: UnlockC34ProductState,
    cardBackgroundColor: Color,
    borderWidth: Dp,
    borderColor: Color,
    dividerColor: Color,
    textColor: Color,
    modifier: Modifier,
) {
    // The click reads lambdaState when the tap happens, so a new lambda in the state takes effect
    // without rebuilding the clickable modifier.
    ConstraintLayout(modifier = modifier.clickable { lambdaState.value() }) {
        val (badgeRef, backgroundRef, cardRef) = createRefs()
        // Shadows the modifier parameter, so the children below start from an empty Modifier and
        // the parameter reaches only the outer ConstraintLayout.
        val modifier = Modifier
        Box(
            modifier
                .constrainAs(backgroundRef) {
                    // The strip is bounded horizontally by the parent and vertically by the badge,
                    // so it covers the badge's full height, including its padding, across the
                    // whole tile width.
                    linkTo(start = parent.start, top = badgeRef.top, end = parent.end, bottom = badgeRef.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .background(backgroundColor, RectangleShape)
        )
        // Any UnlockC34ProductState that is not UnlockC34ProductStateImpl throws
        // ClassCastException here.
        val productState = state as UnlockC34ProductStateImpl
        // When selected (the second, preselected product), the 2 dp top and 1 dp bottom padding make the badge 3 dp taller, which
        // pushes the card down by 3 dp.
        UnlockC34ProductBadge(
            productState.badgeType,
            productState.firstSubscription,
            productState.currentSubscription,
            modifier
                .padding(
                    top = if (productState.isSecondSubscription) 2.dp else 0.dp,
                    bottom = if (productState.isSecondSubscription) 1.dp else 0.dp
                )
                .constrainAs(badgeRef) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                },
        )

        Column(
            modifier = modifier
                .constrainAs(cardRef) {
                    // The card hangs directly from the badge's bottom edge, so the strip ends
                    // where the card begins, and any change in badge height moves the card.
                    top.linkTo(badgeRef.bottom)
                    centerHorizontallyTo(parent)
                }
                .background(cardBackgroundColor, MaterialTheme.shapes.medium)
                .border(BorderStroke(borderWidth, borderColor), MaterialTheme.shapes.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AutoSizeTextString(
                text = productState.durationText,
                modifier = modifier
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = walkExtraTypography().headline,
            )
            // The resource string is uppercased at composition, and the second subscription gets
            // the labelSelected style instead of label.
            AutoSizeTextString(
                text = stringResource(productState.durationStrId).uppercase(),
                modifier = modifier
                    .padding(start = 8.dp, end = 8.dp, bottom = 4.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = if (productState.isSecondSubscription) {
                    walkExtraTypography().labelSelected
                } else {
                    walkExtraTypography().label
                },
            )
            // A 2 dp line separates the duration header from the price block below.
            Divider(color = dividerColor, thickness = 2.dp)

            // Nested constraint layout
            ConstraintLayout(
                modifier = modifier
                    .padding(start = 8.dp, top = 4.dp, end = 8.dp),
            ) {
                // Receives the unchecked state and needs only priceAnnotation, so it works with
                // any UnlockC34ProductState.
                PriceContent(state)
            }

            // The price and period are the only card texts drawn in textColor, while the duration
            // texts take their colors from their styles.
            AutoSizeText(
                text = productState.formattedPrice,
                modifier = modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .fillMaxWidth(),
                color = textColor,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                maxLines = 1,
                style = walkExtraTypography().headline,
            )
            AutoSizeTextString(
                text = productState.periodText,
                modifier = modifier
                    .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                color = textColor,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = walkExtraTypography().caption,
            )
        }
    }
}

/**
 * The price annotation, struck through by a divider when it is not blank.
 */
@Composable
private fun ConstraintLayoutScope.PriceContent(state: UnlockC34ProductState) {
    // Both references live in the nested layout's scope, so centerTo(parent) centers within that
    // nested layout, not the tile.
    val (priceRef, dividerRef) = createRefs()
    val labelColor = mediumContentColor()
    AutoSizeText(
        text = state.priceAnnotation,
        modifier = Modifier
            .constrainAs(priceRef) { centerTo(parent) }
            .padding(horizontal = 3.dp),
        color = labelColor,
        textAlign = TextAlign.Center,
        lineHeight = 12.sp,
        maxLines = 1,
        style = walkExtraTypography().subtitleMedium,
    )
    // A blank annotation, including one made only of whitespace, still lays out its text but gets
    // no strike-through line.
    if (state.priceAnnotation.isNotBlank()) {
        Divider(
            modifier = Modifier.constrainAs(dividerRef) {
                // Centered on the price text and stretched to its constraints, the divider spans
                // the text's width plus its 3 dp side padding, at mid-height, striking it through.
                centerTo(priceRef)
                width = Dimension.fillToConstraints
            },
            color = labelColor,
        )
    }
}

@Composable
@ReadOnlyComposable
private fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    // The safe cast turns both a missing and a wrongly typed typography into the
    // IllegalStateException below, instead of a crash later at use.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
