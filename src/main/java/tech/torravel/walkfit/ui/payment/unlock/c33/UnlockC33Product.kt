/*
 * Draws one selectable subscription card for an unlock payment screen, plus the badge that can sit
 * on top of it. UnlockC33Product reads display text from UnlockC33ProductState and animates its
 * colours and border from the `selected` flag. It lays out the title, price, period, badge,
 * optional annotation and a price box in a ConstraintLayout. UnlockC33Badge picks one of three
 * badge variants by comparing the card's subscription with the first subscription. Every variant
 * prints through UpperCaseAutoSizeText, which takes its colour from LocalContentColor, so the card
 * must provide that colour and a WalkExtraTypography.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.animation.animateColor
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import java.util.Locale
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.utils.ProductUtils

/**
 * Chooses the badge by config type and by comparing the two holders. A null type reaches the
 * `else` branch and draws nothing. Under DEFAULT, a free trial wins first. Otherwise a discount of
 * 10.0 or more shows the saving hint, and anything lower shows the best-deal label. For example, a
 * discount of 25.0 shows the hint, while 5.0 shows the label.
 */
@Composable
fun UnlockC33Badge(
    type: ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType?,
    trialProduct: ImmutableHolder<Product.Subscription>,
    product: ImmutableHolder<Product.Subscription>,
    badgeModifier: Modifier,
) {
    // The trial product itself never gets a badge
    if (product != trialProduct) {
        when (type) {
            ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType.DEFAULT -> {
                if (product.value.hasFreeTrial) {
                    UnlockC33IconBadge(modifier = badgeModifier)
                } else if (ProductUtils.calculateSubscriptionDiscount(product, trialProduct) >= 10.0) {
                    // Show the saving only when the discount is large enough
                    UnlockC33BadgeText(
                        text = ProductUtils.getProductHint(LocalContext.current, product, trialProduct),
                        modifier = badgeModifier
                    )
                } else {
                    UnlockC33BadgeLabel(modifier = badgeModifier)
                }
            }

            // POPULAR always shows the label and does not check the discount.
            ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType.POPULAR -> {
                UnlockC33BadgeLabel(modifier = badgeModifier)
            }

            // SAVE shows the hint even when the discount is below the 10.0 that DEFAULT requires.
            ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType.SAVE -> {
                UnlockC33BadgeText(
                    text = ProductUtils.getProductHint(LocalContext.current, product, trialProduct),
                    modifier = badgeModifier
                )
            }

            // TRIAL shows the clock badge without checking `hasFreeTrial`.
            ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType.TRIAL -> {
                UnlockC33IconBadge(modifier = badgeModifier)
            }

            else -> Unit
        }
    }
}

/**
 * The caller's modifier comes first, so its constraints and background apply before this padding.
 * The background therefore covers the padded area. There is no bottom padding.
 */
@Composable
fun UnlockC33BadgeText(
    text: String,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 8.dp,
                top = 2.dp,
                end = 8.dp,
            ),
        contentAlignment = Alignment.Center
    ) {
        UpperCaseAutoSizeText(
            text = text
        )
    }
}

/**
 * Same box layout as UnlockC33BadgeText, but the text is a fixed string resource.
 */
@Composable
fun UnlockC33BadgeLabel(
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 8.dp,
                top = 2.dp,
                end = 8.dp,
            ),
        contentAlignment = Alignment.Center
    ) {
        UpperCaseAutoSizeText(
            text = stringResource(R.string.unlock_or_best_deal)
        )
    }
}

/**
 * A 16dp clock icon and the trial text are centred in a row. The icon tint reads
 * LocalContentColor, so it follows the badge colour that the card provides.
 */
@Composable
fun UnlockC33IconBadge(
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 8.dp,
                top = 2.dp,
                end = 8.dp,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier.size(16.dp),
            painter = painterResource(id = R.drawable.ic_time_16_dp),
            contentDescription = null,
            tint = LocalContentColor.current
        )
        UpperCaseAutoSizeText(
            text = stringResource(id = R.string.unlock_trial_time)
        )
    }
}

/**
 * Uppercases with Locale.ROOT so the result does not change with the device language, and shows
 * the text on one centred auto-sized line.
 */
@Composable
fun UpperCaseAutoSizeText(
    text: String,
) {
    val upperCaseText = text.uppercase(Locale.ROOT)
    // Fails at composition with an IllegalStateException unless the theme provides a
    // WalkExtraTypography.
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                "Check your ExtendedMaterialTheme declaration"
        )
    AutoSizeTextString(
        text = upperCaseText,
        color = LocalContentColor.current,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = typography.subtitleLarge
    )
}

/**
 * Shows one product card; `selected` drives every colour and border change, and a tap anywhere on
 * the card calls the click lambda.
 */
@Composable
fun UnlockC33Product(
    selected: Boolean,
    productState: UnlockC33ProductState,
    onProductClick: () -> Unit,
    modifier: Modifier,
) {
    // The click handler below calls the lambda through `.value` at tap time instead of capturing
    // `onProductClick` directly.
    val onProductClickState = rememberLambdaState(onProductClick)

    // One transition keyed on `selected` drives all six animated values, so they move together
    // when the selection changes.
    val transition = updateTransition(
        targetState = selected,
        label = "Product card animations"
    )

    val animatedBackgroundColor by transition.animateColor(
        targetValueByState = { isSelected ->
            if (isSelected) MaterialTheme.colors.primary else colorResource(id = R.color.text_100)
        }
    )
    val animatedContentColor by transition.animateColor(
        targetValueByState = { isSelected ->
            if (isSelected) MaterialTheme.colors.onPrimary else colorResource(id = R.color.text_70)
        }
    )
    // Badge colours swap when the card is selected: surface background with primary text, against
    // onSurface at 0.8 alpha with onPrimary text.
    val animatedBadgeBackgroundColor by transition.animateColor(
        targetValueByState = { isSelected ->
            if (isSelected) MaterialTheme.colors.surface else MaterialTheme.colors.onSurface.copy(alpha = 0.8f)
        }
    )
    val animatedBadgeTextColor by transition.animateColor(
        targetValueByState = { isSelected ->
            if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.onPrimary
        }
    )
    // An unselected card gets a transparent 0dp border, so only the selected card shows an
    // outline.
    val animatedBorderColor by transition.animateColor(
        targetValueByState = { isSelected ->
            if (isSelected) MaterialTheme.colors.primary else Color.Transparent
        }
    )
    val animatedBorderWidth by transition.animateDp(
        targetValueByState = { isSelected ->
            if (isSelected) 2.dp else 0.dp
        }
    )

    // The clip comes before `clickable`, so the ripple and every child are cut to the medium
    // shape.
    ConstraintLayout(
        modifier = modifier
            .clip(shape = MaterialTheme.shapes.medium)
            .clickable { onProductClickState.value() },
    ) {
        // `productIntroPrice` is only constrained when a price annotation is shown.
        val (productBackground, productTitle, productPrice, productPriceUntil, productBadge, productButton, productIntroPrice) = createRefs()
        // A plain cast, so a different typography type here throws ClassCastException instead of
        // the descriptive error in UpperCaseAutoSizeText.
        val typography = LocalExtraTypography.current as WalkExtraTypography

        // Fills the parent on all four sides, so the coloured background grows with the card's
        // content.
        Box(
            modifier = Modifier
                .constrainAs(productBackground) {
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .background(color = animatedBackgroundColor)
        )
        // The title has an end margin but no start margin. It joins the duration number and the
        // resolved duration string with a space, and adds an ellipsis when the result does not fit
        // on one line.
        Text(
            modifier = Modifier
                .constrainAs(productTitle) {
                    top.linkTo(anchor = parent.top, margin = 8.dp)
                    start.linkTo(anchor = parent.start)
                    end.linkTo(anchor = parent.end, margin = 8.dp)
                    width = Dimension.fillToConstraints
                },
            text = "${productState.durationText} ${stringResource(productState.durationStrId)}",
            style = typography.subtitleLarge,
            color = animatedContentColor,
            textAlign = TextAlign.Start,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The price wraps its width and is centred by linking both sides to the parent.
        Text(
            modifier = Modifier
                .constrainAs(productPrice) {
                    top.linkTo(anchor = productTitle.bottom, margin = 3.dp)
                    start.linkTo(anchor = parent.start)
                    end.linkTo(anchor = parent.end)
                },
            text = productState.formattedPrice,
            style = typography.headline2,
            color = animatedContentColor,
            textAlign = TextAlign.Center
        )
        // The top and bottom links place the period text between the price and the price box. Its
        // height therefore helps decide where the box sits.
        Text(
            modifier = Modifier
                .constrainAs(productPriceUntil) {
                    top.linkTo(anchor = productPrice.bottom, margin = 2.dp)
                    start.linkTo(anchor = parent.start)
                    end.linkTo(anchor = parent.end)
                    // With both top and bottom linked, the text sits between the price and the
                    // button using the default bias.
                    bottom.linkTo(
                        anchor = productButton.top,
                        margin = 8.dp
                    )
                    width = Dimension.fillToConstraints
                },
            text = productState.periodText,
            style = typography.bodyLarge,
            color = animatedContentColor
        )
        // `let` runs even when `badgeType` is null; the null then reaches UnlockC33Badge, which
        // draws nothing. The provider makes the badge text and icon use the animated badge text
        // colour.
        productState.badgeType.let { CompositionLocalProvider(LocalContentColor provides animatedBadgeTextColor) {
            // The badge is composed after the title, so it draws over the top of the card. Its top
            // margin is 1.76dp, while the title starts 8dp down.
            UnlockC33Badge(
                type = it,
                trialProduct = productState.firstSubscription,
                product = productState.currentSubscription,
                badgeModifier = Modifier
                    .constrainAs(productBadge) {
                        width = Dimension.fillToConstraints
                        height = Dimension.wrapContent
                        top.linkTo(
                            anchor = parent.top,
                            margin = 1.76.dp
                        )
                        start.linkTo(
                            anchor = parent.start,
                            margin = 7.54.dp
                        )
                        end.linkTo(
                            anchor = parent.end,
                            margin = 7.54.dp
                        )
                    }
                    .background(color = animatedBadgeBackgroundColor)
            )
        } }
        // The annotation box appears only when the annotation is not empty. It is composed after
        // the badge and uses the same background, so where they overlap it covers the badge.
        productState.priceAnnotation.takeIf { it.isNotEmpty() }?.let {
            Box(modifier = Modifier
                .constrainAs(productIntroPrice) {
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    // The -8dp top margin pulls the box above the card's top edge, where the root
                    // clip cuts off whatever extends past it.
                    top.linkTo(anchor = parent.top, margin = (-8).dp)
                    start.linkTo(anchor = parent.start, margin = 8.dp)
                    end.linkTo(anchor = parent.end, margin = 8.dp)
                }
                .background(color = animatedBadgeBackgroundColor)
                .padding(horizontal = 8.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center
            ) {
                AutoSizeTextString(
                    text = it.text,
                    style = typography
                        .subtitleLarge
                        .copy(
                            fontSize = 10.sp,
                            lineHeight = 13.32.sp,
                            letterSpacing = 0.12.sp
                        ),
                    color = animatedBadgeTextColor
                )
            }
        }
        // The price box fills the width between 8dp margins and sits between the period text and
        // the card's bottom. Its size changes animate. The border is listed before the background,
        // so the border draws on top of the fill.
        Box(
            modifier = Modifier
                .constrainAs(productButton) {
                    width = Dimension.fillToConstraints
                    top.linkTo(anchor = productPriceUntil.bottom)
                    start.linkTo(anchor = parent.start, margin = 8.dp)
                    end.linkTo(anchor = parent.end, margin = 8.dp)
                    bottom.linkTo(anchor = parent.bottom, margin = 8.dp)
                }
                .animateContentSize()
                .border(
                    width = animatedBorderWidth,
                    color = animatedBorderColor,
                    shape = MaterialTheme.shapes.medium
                )
                .background(
                    color = colorResource(id = R.color.text_10),
                    shape = MaterialTheme.shapes.medium
                )
                .padding(vertical = 12.dp)
        ) {
            // Shows the current subscription's own `priceText` with 6dp of side padding,
            // auto-sized to fit the box.
            AutoSizeTextString(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .fillMaxWidth(),
                text = productState.currentSubscription.value.priceText,
                style = typography.bodyLarge,
                color = animatedContentColor,
                textAlign = TextAlign.Center,
            )
        }
    }
}
