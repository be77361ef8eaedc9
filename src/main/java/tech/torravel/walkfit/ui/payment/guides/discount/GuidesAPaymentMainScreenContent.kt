/*
 * Builds a Compose payment screen: a close button, a scrollable block with a title, an optional
 * slot and a bordered card, then a fixed bottom area with terms text and a buy button. The card
 * holds the guide bundle, the billing slot and the subscription text.
 * GuidesAPaymentScreenMainContent composes GuidesBundle, which uses ConstraintLayout to place two
 * tinted blocks with a plus circle between them. GuidesBundle in turn composes GuideBook and
 * GuideImage for the pictured items. One boolean, showBadge (passed on as isSelected), chooses
 * between two drawable sets for every image in the bundle. Text styles and the border and icon
 * colors come from walk-specific theme extras that the surrounding theme must provide.
 */
package tech.torravel.walkfit.ui.payment.guides.discount

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import tech.torravel.fitapps_compose_core.extensions.clickableWithoutRipple
import tech.torravel.fitapps_compose_core.extensions.linkHorizontallyTo
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.CloseButton
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.GreyThemeSurface
import tech.torravel.walkfit.components_compose.HorizontalDivider
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.payment.components.paymentProgressButton
import tech.torravel.walkfit.utils.extension.copy

// The theme has to provide the walk-specific typography, otherwise this fails
@Composable
private inline fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    // The safe cast turns both a missing provider and a provider of another extra-typography type
    // into null, so both cases end in the same exception instead of a ClassCastException.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

// The theme has to provide the walk-specific colors, otherwise this fails
@Composable
private inline fun walkExtraColors(): WalkExtraColors {
    MaterialTheme.colors
    // This uses the same safe-cast pattern as the typography lookup, so a missing or mismatched
    // color provider fails with this one message.
    return LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

/**
 * Stacks a 44.dp-wide GuideImage over a centered caption drawn in captionLarge at medium content
 * alpha. The caller's modifier is applied to the whole column, which lets GuidesBundle give each
 * book an equal weight in its row.
 */
@Composable
fun GuideBook(
    @DrawableRes firstRes: Int,
    @DrawableRes secondRes: Int,
    isFirst: Boolean,
    title: String,
    modifier: Modifier,
    ) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        GuideImage(
            firstRes = firstRes,
            secondRes = secondRes,
            isFirst = isFirst,
            modifier = Modifier.width(44.dp),
        )
        MediumContentAlphaProvider {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = title,
                textAlign = TextAlign.Center,
                style = walkExtraTypography().captionLarge,
                )
        }
    }
}
/**
 * Shows firstRes when isFirst is true and secondRes otherwise; for example, isFirst = false with
 * the warm-up pair shows the workout drawable. A null content description marks the image as
 * decorative for accessibility services.
 */
@Composable
fun GuideImage(
    @DrawableRes firstRes: Int,
    @DrawableRes secondRes: Int,
    isFirst: Boolean,
    modifier: Modifier,
    ) {
    Image(
        modifier = modifier,
        painter = painterResource(id = if (isFirst) firstRes else secondRes),
        contentDescription = null,
        )
}
/**
 * alignStart moves the close button from the end edge to the start edge. showBadge is forwarded to
 * GuidesBundle as isSelected. A non-null footerContent is drawn under the title and also changes
 * the card's shape.
 */
@Composable
fun GuidesAPaymentScreenMainContent(
    showBadge: Boolean,
    alignStart: Boolean,
    billingInfoContent: @Composable () -> Unit,
    footerContent: (@Composable () -> Unit)?,
    onSkipClick: () -> Unit,
    onBuyNowClick: () -> Unit,
    onPlusIconClick: () -> Unit,
    isLoading: Boolean,
    isEnabled: Boolean,
    modifier: Modifier,
    ) {
    // The click handlers below call .value() when tapped, so each tap goes through whatever these
    // states hold at that moment.
    val onSkipClickState = rememberLambdaState(onSkipClick)
    val onBuyNowClickState = rememberLambdaState(onBuyNowClick)
    val onPlusIconClickState = rememberLambdaState(onPlusIconClick)
    GreyThemeSurface(modifier = modifier) {
        // Status bar and navigation bar padding keep the close button and the bottom button clear
        // of the system bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
        ) {
            CloseButton(
                modifier = Modifier.align(alignment = if (alignStart) Alignment.Start else Alignment.End),
                onClick = { onSkipClickState.value() }
            )
            // weight(1f) gives this scrollable column all the height left after the close button
            // and the bottom column. Long content therefore scrolls here while the terms and the
            // buy button stay pinned.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
            ) {
                Text(
                    text = stringResource(R.string.onboarding_25_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    style = walkExtraTypography().titleLarge
                )
                // The optional slot renders between the title and the card; when it is null,
                // nothing is drawn here.
                footerContent?.invoke()
                // When a footer is present, the card uses the theme's medium shape passed through
                // the copy extension with 0.dp. Without a footer, the medium shape is used
                // unchanged.
                val shape = footerContent
                    ?.let {
                        MaterialTheme.shapes.medium.copy(0.dp)
                    } ?: MaterialTheme.shapes.medium
                val stroke = BorderStroke(
                    width = 1f.dp,
                    color = walkExtraColors().border
                )
                Surface(
                    modifier = Modifier.padding(bottom = 12.dp),
                    shape = shape,
                    color = MaterialTheme.colors.surface,
                    border = stroke
                ) {
                    Column(
                        modifier = Modifier.padding(12.dp),
                    ) {
                        // showBadge drives isSelected here, switching every image in the bundle
                        // between its two drawables.
                        GuidesBundle(
                            isSelected = showBadge,
                            onClick = { onPlusIconClickState.value() },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 12.dp),
                        )
                        billingInfoContent()
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = 12.dp),
                        )
                        MediumContentAlphaProvider {
                            Text(
                                text = stringResource(R.string.guides_payment_subscription_info),
                            )
                        }
                    }
                }
            }
            // This column has no horizontal padding of its own; the button adds its own 16.dp side
            // padding and 24.dp bottom padding.
            Column {
                MediumContentAlphaProvider {
                    Text(
                        text = stringResource(R.string.guides_payment_terms),
                    )
                }
                // Loading is checked first, so isLoading = true with isEnabled = false still gives
                // Progress. Only when not loading does isEnabled choose between Enabled and
                // Disabled.
                val buttonState = when {
                    (isLoading) -> ButtonState.Progress
                    (isEnabled) -> ButtonState.Enabled
                    else -> ButtonState.Disabled
                }
                paymentProgressButton(
                    text = stringResource(id = R.string.getting_premium_block_subtitle),
                    onClick = { onBuyNowClickState.value() },
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp, bottom = 24.dp),
                    buttonState = buttonState,
                    )
            }
        }
    }
}
/**
 * Lays out two tinted blocks, the second 16.dp below the first, with a plus circle constrained
 * between them. Only a tap on the circle calls onClick, and isSelected is passed to every image
 * inside.
 */
@Composable
fun GuidesBundle(
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    ) {
    val onClickState = rememberLambdaState(onClick)
    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        val (leftColumnRef, buttonRef, rightColumnRef) = createRefs()
        Row(
            modifier = Modifier
                .constrainAs(leftColumnRef) {
                    linkHorizontallyTo(parent)
                    top.linkTo(parent.top)
                }
                .background(
                    color = colorResource(id = R.color.salad),
                    shape = MaterialTheme.shapes.medium
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            GuideImage(
                firstRes = R.drawable.ic_payment_noads,
                secondRes = R.drawable.ic_payment_noads_unavailable,
                isFirst = isSelected,
                modifier = Modifier.width(50.dp)
            )
            // weight(1f) lets the text take the row width left after the 50.dp image, so it wraps
            // instead of pushing the image out.
            Text(
                text = stringResource(R.string.first_lesson_text_1),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
                style = walkExtraTypography().bodyLarge
            )
        }
        Column(
            modifier = Modifier
                .constrainAs(rightColumnRef) {
                    linkHorizontallyTo(parent)
                    // This 16.dp margin is the gap in which the plus circle is centered.
                    top.linkTo(leftColumnRef.bottom, margin = 16.dp)
                }
                .background(
                    color = colorResource(id = R.color.salad),
                    shape = MaterialTheme.shapes.medium
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                ),
        ) {
            Text(
                text = stringResource(R.string.first_lesson_include_list),
                style = walkExtraTypography().bodyLarge
            )
            // spacedBy(8.dp), together with weight(1f) on each GuideBook, splits the width left
            // after two 8.dp gaps equally among the three books.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                GuideBook(
                    firstRes = R.drawable.ic_payment_warmup,
                    secondRes = R.drawable.ic_payment_workout,
                    isFirst = isSelected,
                    title = stringResource(R.string.guide_book_title_1),
                    modifier = Modifier.weight(1f)
                )
                GuideBook(
                    firstRes = R.drawable.ic_payment_twoweek,
                    secondRes = R.drawable.ic_payment_twoweek_unavailable,
                    isFirst = isSelected,
                    title = stringResource(R.string.guide_book_title_2),
                    modifier = Modifier.weight(1f)
                )
                GuideBook(
                    firstRes = R.drawable.ic_payment_guide,
                    secondRes = R.drawable.ic_payment_guide_unavailable,
                    isFirst = isSelected,
                    title = stringResource(R.string.guide_book_title_3),
                    modifier = Modifier.weight(1f)
                )
            }
        }
        // The circle is declared after both blocks so it is drawn above them. Anchoring its top to
        // the first block's bottom and its bottom to the second block's top centers it in the
        // 16.dp gap. At 32.dp tall it overhangs each block by 8.dp, since (32 - 16) / 2 = 8.
        Box(
            modifier = Modifier
                .constrainAs(buttonRef) {
                    top.linkTo(leftColumnRef.bottom)
                    bottom.linkTo(rightColumnRef.top)
                    end.linkTo(parent.end, margin = 24.dp)
                    width = Dimension.value(32.dp)
                    // The 1:1 ratio makes the height follow the 32.dp width, giving a 32 by 32
                    // circle set 24.dp in from the parent's end.
                    height = Dimension.ratio("1:1")
                }
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = CircleShape
                )
                .clickableWithoutRipple(onClick = { onClickState.value() }),
            contentAlignment = Alignment.Center
        ) {
            // The 20.dp icon is centered in the 32.dp circle, leaving 6.dp on each side, and is
            // tinted with the walk icon color.
            Icon(
                painter = painterResource(id = R.drawable.ic_payment_plus),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = walkExtraColors().icon
            )
        }
    }
}
