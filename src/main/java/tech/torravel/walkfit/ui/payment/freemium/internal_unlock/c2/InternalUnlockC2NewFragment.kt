/*
 * Builds a paywall screen that offers a discounted subscription next to a full-price one. The
 * fragment gets payment screen state for its trigger argument and passes the products, progress
 * flags and actions to InternalUnlockContent. InternalUnlockContent takes the first and last
 * products and wraps them in an InternalUnlockC2ProductInfoStateImpl. From that it builds one
 * InternalUnlockC2ProductInfo holding every text the layout shows, choosing the texts by whether
 * the discounted product has a free trial, an introductory price or neither. The layout then shows
 * headings, feature bullets, a bordered product card with the full price struck through, a
 * purchase button that buys the first product, and a restore button.
 */
package tech.torravel.walkfit.ui.payment.freemium.internal_unlock.c2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_compose_core.base.ComposeFragment
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.models.testania.testania_screen.payment.internal_unlock.InternalUnlockParams
import tech.torravel.walkfit.ui.payment.state.rememberInternalUnlockPaymentScreenState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.utils.extensions.inDays
import tech.torravel.fitapps_compose_core.extensions.replace
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_foundation.pulse_animation.PulseAnimationConfiguration
import tech.torravel.fitapps_compose_foundation.pulse_animation.createPulseAnimationConfiguration
import tech.torravel.fitapps_compose_foundation.pulse_animation.pulseAnimation
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.fitapps_core.extention.format
import tech.torravel.walkfit.components_compose.CloseButton
import tech.torravel.walkfit.components_compose.InnerProgressButton
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.appContentColor
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.shared.utils.rememberLambdaState as rememberAction
import tech.torravel.walkfit.shared.utils.rememberActionState as rememberActionWithParam
import tech.torravel.walkfit.ui.payment.components.RestoreProgressButton
import tech.torravel.walkfit.utils.ProductUtils
import tech.torravel.walkfit.utils.extension.replaceFullPrice
import java.time.LocalDate

/**
 * Hosts the screen; its navigation arguments supply the trigger that selects the payment screen
 * state.
 */
@Stable
class InternalUnlockC2NewFragment : ComposeFragment() {

    /**
     * Only the trigger of these parameters is read here.
     */
    private val params by args<InternalUnlockParams>()

    @Composable
    @Suppress("LongMethod")
    override fun ScreenContent() {
        // Nothing is drawn until the payment state is available
        val state = rememberInternalUnlockPaymentScreenState(params.trigger) ?: return
        ThemedSurface {
            // Status and navigation bar paddings come before fillMaxSize, so the content is inset
            // from both system bars.
            InternalUnlockContent(
                products = state.products,
                isPurchaseInProgress = state.isPurchaseInProgress,
                isLoading = state.isLoading,
                onCloseClicked = { state.setOnBackPressListener(null) },
                onUnlockClicked = debounceAction(state::selectSubscription),
                onRestoreClicked = debounceAction(state::restorePurchases),
                modifier = Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .fillMaxSize(),
            )
        }
    }
}

/**
 * Stateless body of the screen, used by the fragment and by the mock sample lambda. Precondition:
 * products must hold at least one entry, otherwise nothing is drawn. The first entry is the one
 * the purchase button buys.
 */
@Composable
fun InternalUnlockContent(
    products: PersistentList<ImmutableHolder<Product.Subscription>>,
    onCloseClicked: () -> Unit,
    onUnlockClicked: (Product.Subscription) -> Unit,
    onRestoreClicked: () -> Unit,
    isPurchaseInProgress: Boolean,
    isLoading: Boolean,
    modifier: Modifier
) {
    // The callbacks are turned into remembered values read through delegation, and the click
    // handlers below call them.
    val closeAction by rememberAction(onCloseClicked)
    val purchaseAction by rememberActionWithParam(onUnlockClicked)
    val restoreAction by rememberAction(onRestoreClicked)

    // The first product is the discounted one, the last one carries the full price
    val firstHolder = remember(products) { products.firstOrNull() } ?: return
    // An empty list returns before anything is emitted. With a single product both holders are the
    // same object, so the discount and the full price come from one subscription.
    val lastHolder = remember(products) { products.lastOrNull() } ?: return

    val context = LocalContext.current
    // Rebuilt only when either holder changes. It also carries the context used later to format
    // the introductory period.
    val infoState =
        remember(firstHolder, lastHolder) {
            InternalUnlockC2ProductInfoStateImpl(
                context,
                firstHolder.value,
                lastHolder.value,
            )
        }

    val discountSubscription = infoState.discountSubscription
    val fullPriceSubscription = infoState.fullPriceSubscription
    val billingPeriod = discountSubscription.billingPeriod

    // Three branches are checked in order: free trial, introductory price, plain discount. Each
    // fills the same seven fields. The free-trial and plain branches set priceThroughPart, which
    // the card strikes with a drawn path. The intro branch leaves it null and instead strikes the
    // full price with a LineThrough span inside billingInfo.
    val computedInfo =
        if (discountSubscription.hasFreeTrial) {
            val trialDays = discountSubscription.trialDaysCount
            // The date is today plus the trial days plus one more day. For example, a 7-day trial
            // shows the date 8 days from today, formatted as month name and day.
            val notChargedText = stringResource(
                R.string.internal_unlock_you_will_not_be_charged,
                LocalDate.now().plusDays(trialDays.toLong()).plusDays(1L).format("MMMM d"),
            )
            val freeTrialText = stringResource(R.string.internal_unlock_c1_free_trial, trialDays)
            val fullPrice = ProductUtils.formatPrice(fullPriceSubscription.price, fullPriceSubscription.currencyCode, fontSize = 12.sp)
            // The literal tokens [full_price] and [discount_price] are passed as format arguments,
            // so the plain template can be refilled with styled price text afterwards. The third
            // argument is the billed-period text.
            val billingTemplate = stringResource(
                R.string.internal_unlock_c2_trial_billing_info_new,
                "[full_price]",
                "[discount_price]",
                stringResource(billingPeriod.billedPeriodStrId),
            )
            // The full price gets priceCaption with the app content color. The discount price
            // below gets priceCaption with no color override, so the two prices can be told apart.
            val styledFullPrice = buildAnnotatedString {
                withStyle(walkTypography().priceCaption.copy(color = appContentColor()).toSpanStyle()) {
                    append(fullPrice)
                }
            }
            val billingText = billingTemplate.replaceFullPrice(styledFullPrice)
            val styledDiscountPrice = buildAnnotatedString {
                withStyle(walkTypography().priceCaption.toSpanStyle()) {
                    append(ProductUtils.formatPrice(discountSubscription.price, discountSubscription.currencyCode, fontSize = 12.sp))
                }
            }
            // A trailing comma is added to the period text. fullPrice.text, the plain text of the
            // full price, is stored as priceThroughPart so onTextLayout can find it inside
            // priceInfo and strike it.
            InternalUnlockC2ProductInfo(
                infoState.percentOffText(),
                "$freeTrialText,",
                billingText.replace("[discount_price]", styledDiscountPrice),
                fullPrice.text,
                null,
                notChargedText,
                freeTrialText,
            )
        } else if (discountSubscription.isSubscriptionWithTrial) {
            val introPeriod = discountSubscription.introductoryPeriod
            // A missing introductory period counts as 0 days, so the date becomes today and the
            // trial text shows 0. Unlike the free-trial branch, no extra day is added here.
            val notChargedText = stringResource(
                R.string.internal_unlock_c2_you_will_not_be_charged_full_price_until,
                LocalDate.now().plusDays(introPeriod?.inDays?.toLong() ?: 0L).format("MMMM d"),
            )
            val trialText = stringResource(R.string.internal_unlock_c2_trial, introPeriod?.inDays?.toInt() ?: 0)
            // Built as the discount price, then a comma and a space, then the formatted intro
            // period. With no period, the text ends in the comma and space.
            val priceInfo = buildAnnotatedString {
                withStyle(walkTypography().priceCaption.toSpanStyle()) {
                    append(ProductUtils.formatPrice(discountSubscription.price, discountSubscription.currencyCode, fontSize = 12.sp))
                }
                append(", ")
                val periodText = introPeriod?.let { ProductUtils.formatPeriod(infoState.context, it) }
                if (periodText != null) {
                    append(periodText)
                }
            }
            // Here the discount price is inserted already formatted, without the 12.sp size, so
            // only the [full_price] token is left to replace.
            val billingTemplate = buildAnnotatedString {
                append(
                    stringResource(
                        R.string.internal_unlock_c2_intro_billing_info_new,
                        "[full_price]",
                        ProductUtils.formatPrice(discountSubscription.price, discountSubscription.currencyCode),
                        stringResource(billingPeriod.billedPeriodStrId),
                    )
                )
            }
            // The full price is struck by a span here, which is why this branch passes null for
            // priceThroughPart and no path is drawn.
            val crossedOutFullPrice = buildAnnotatedString {
                withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                    append(ProductUtils.formatPrice(fullPriceSubscription.price, fullPriceSubscription.currencyCode))
                }
            }
            InternalUnlockC2ProductInfo(
                infoState.percentOffText(),
                "$trialText,",
                priceInfo,
                null,
                billingTemplate.replace("[full_price]", crossedOutFullPrice),
                notChargedText,
                trialText,
            )
        } else {
            // Used when the discounted product has neither a free trial nor an introductory price.
            // The button message is null, so the button shows a single line.
            val title = stringResource(R.string.internal_unlock_c2_special_offer)
            val cancelText = stringResource(R.string.paywall_cancel_anytime_via_google_play)
            val fullPrice = ProductUtils.formatPrice(fullPriceSubscription.price, fullPriceSubscription.currencyCode, fontSize = 12.sp)
            val billingTemplate = stringResource(
                R.string.internal_unlock_c2_billing_info_new,
                "[full_price]",
                "[discount_price]",
                stringResource(billingPeriod.billedPeriodStrId),
            )
            val styledFullPrice = buildAnnotatedString {
                withStyle(walkTypography().priceCaption.copy(color = appContentColor()).toSpanStyle()) {
                    append(fullPrice)
                }
            }
            val billingText = billingTemplate.replaceFullPrice(styledFullPrice)
            val styledDiscountPrice = buildAnnotatedString {
                withStyle(walkTypography().priceCaption.toSpanStyle()) {
                    append(ProductUtils.formatPrice(discountSubscription.price, discountSubscription.currencyCode, fontSize = 12.sp))
                }
            }
            InternalUnlockC2ProductInfo(
                infoState.percentOffText(),
                title,
                billingText.replace("[discount_price]", styledDiscountPrice),
                fullPrice.text,
                null,
                cancelText,
                null,
            )
        }
    // remember has no keys, so the info built on the first composition stays in use for as long as
    // this call remains in the composition. Values computed on later recompositions are discarded.
    val productInfo = remember { computedInfo }

    Column(modifier = modifier) {
        CloseButton(
            modifier = Modifier.align(Alignment.End),
            onClick = { closeAction() },
        )
        // Four weight(1f) spacers split the leftover height equally. They sit between the close
        // button and the title, the subtitle and the features, the features and the card, and the
        // card and the disclaimer.
        Spacer(modifier = Modifier.weight(1f))
        AutoSizeText(
            text = stringResource(R.string.internal_unlock_c1_title),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = walkTypography().title,
        )
        AutoSizeText(
            text = stringResource(R.string.internal_unlock_c1_sub_title),
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = walkTypography().subtitle,
        )
        Spacer(modifier = Modifier.weight(1f))
        UnlockFeatureItem(stringResource(R.string.internal_unlock_c1_why_walkfit_first))
        UnlockFeatureItem(stringResource(R.string.internal_unlock_c1_why_walkfit_second))
        UnlockFeatureItem(stringResource(R.string.internal_unlock_c1_why_walkfit_third))
        UnlockFeatureItem(stringResource(R.string.internal_unlock_c1_why_walkfit_fourth))
        Spacer(modifier = Modifier.weight(1f))
        // The padding before the border sets the card's outer margin. The padding after it sets
        // the inner spacing around the card's content.
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .border(2.dp, walkColors().border, RoundedCornerShape(16.dp))
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 14.dp)
        ) {
            val (titleRef, discountRef, priceRef, billingRef) = createRefs()
            // The title and the badge constrain to each other's edges, forming a horizontal chain
            // across the card with a 16dp gap. A long period text wraps to two lines instead of
            // running under the badge.
            AutoSizeText(
                text = productInfo.period.uppercase(),
                modifier = Modifier.constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    end.linkTo(discountRef.start, 16.dp)
                    top.linkTo(parent.top)
                },
                maxLines = 2,
                style = walkTypography().subtitle,
            )
            // The background is applied before the padding, so the pill shape surrounds the padded
            // text.
            Text(
                text = productInfo.discount,
                modifier = Modifier
                    .background(MaterialTheme.colors.primary, MaterialTheme.shapes.large)
                    .padding(horizontal = 12.dp, vertical = 4.dp)
                    .constrainAs(discountRef) {
                        start.linkTo(titleRef.end, 16.dp)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    },
                color = MaterialTheme.colors.onPrimary,
                style = walkTypography().subtitle,
            )
            // Captured during composition so the non-composable draw lambda below can use the
            // color.
            val strikeColor = appContentColor()
            // Line drawn over the full price inside the price text
            var strikePath by remember { mutableStateOf(Path()) }
            AutoSizeText(
                text = productInfo.priceInfo,
                modifier = Modifier
                    .constrainAs(priceRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(titleRef.bottom, 8.dp)
                    }
                    .drawWithContent {
                        // The text is drawn first and the path on top of it. The path stays empty
                        // until onTextLayout fills it.
                        drawContent()
                        drawPath(
                            path = strikePath,
                            color = strikeColor,
                            style = Stroke(width = 1f.dpToPx().toInt().toFloat()),
                        )
                    },
                maxLines = 1,
                onTextLayout = { layoutResult ->
                    val crossedOutPrice = productInfo.priceThroughPart
                    if (crossedOutPrice != null && !crossedOutPrice.isBlank()) {
                        // indexOf searches the plain text of priceInfo. endIndex is inclusive. For
                        // example, a 5-character price found at index 10 gives characters 10 to
                        // 14.
                        val startIndex = productInfo.priceInfo.indexOf(crossedOutPrice)
                        val endIndex = crossedOutPrice.length + startIndex - 1
                        // One rect per text line covered by the crossed-out price
                        val lineRects = ArrayList<Rect>()
                        if (startIndex <= endIndex) {
                            var lineStart: Rect? = null
                            var previous: Rect? = null
                            var index = startIndex
                            // Walks the characters of the price. A box whose right edge is 0 is
                            // skipped unless it is the last character. For a price on one line,
                            // the first counted character becomes lineStart. Nothing is added
                            // until the last one, which adds a single rect from the first box's
                            // left to the last box's right.
                            while (true) {
                                val box = layoutResult.getBoundingBox(index)
                                val isLast = index == endIndex
                                if (isLast && lineStart == null) {
                                    lineStart = box
                                    previous = lineStart
                                }
                                if (isLast || box.right != 0f) {
                                    if (lineStart != null) {
                                        // A rect is added when the current box's bottom differs
                                        // from the previous counted character's bottom, or at the
                                        // last character. The rect spans from lineStart's left to
                                        // the current box's right, and lineStart then moves to the
                                        // current box.
                                        if (previous != null && (previous.bottom != box.bottom || isLast)) {
                                            lineRects.add(lineStart.copy(right = box.right))
                                            lineStart = box
                                        }
                                    } else {
                                        lineStart = box
                                    }
                                    previous = box
                                }
                                if (isLast) {
                                    break
                                }
                                index++
                            }
                        }
                        val path = Path()
                        for (rect in lineRects) {
                            val linePath = Path()
                            // y is two thirds of the rect's bottom coordinate, measured from the
                            // top of the layout. For example, a bottom of 30 px gives a line at
                            // 19.8 px.
                            val y = rect.bottom * 0.66f
                            linePath.moveTo(rect.left, y)
                            linePath.lineTo(rect.right, y)
                            path.addPath(linePath)
                        }
                        // Assigning the state invalidates drawing, so drawWithContent picks up the
                        // new path. When there is no crossed-out price, the earlier path is kept.
                        strikePath = path
                    }
                },
                style = walkTypography().body,
            )
            // Only the introductory-price branch sets billingInfo. In the other branches
            // billingRef stays unused and the price text is the last row of the card.
            if (productInfo.billingInfo != null) {
                AutoSizeText(
                    text = productInfo.billingInfo,
                    modifier = Modifier.constrainAs(billingRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(priceRef.bottom)
                        bottom.linkTo(parent.bottom)
                    },
                    maxLines = 2,
                    style = walkTypography().body,
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        // Shows the not-charged date in both trial branches, or the cancel-anytime text otherwise,
        // limited to one line.
        AppContentAlpha {
            AutoSizeText(
                text = productInfo.purchaseDisclaimer,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = walkTypography().footnote,
            )
        }
        // isPurchaseInProgress is passed to InnerProgressButton. The pulsing content calls
        // purchaseAction with firstHolder.value, so a tap always buys the discounted product,
        // never the full-price one.
        InnerProgressButton(
            isPurchaseInProgress,
            modifier = Modifier.padding(horizontal = 16.dp),
            button = {
            Column(
                modifier = Modifier
                    .height(Dimens.Button.height)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.primary, MaterialTheme.shapes.small)
                    .pulseAnimation(PulseAnimationConfiguration.createPulseAnimationConfiguration(waveColor = MaterialTheme.colors.primary, waveCorners = CornerSize(Dimens.Shapes.cornerLarge)))
                    .clickable { purchaseAction(firstHolder.value) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = stringResource(R.string.internal_unlock_c1_try_it_now),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.onPrimary,
                    textAlign = TextAlign.Center,
                    style = walkTypography().button,
                )
                // A second line appears only when buttonMessage is non-blank. That is the trial
                // text in either trial branch; the plain branch sets none.
                val buttonMessage = productInfo.buttonMessage
                if (buttonMessage != null && !buttonMessage.isBlank()) {
                    Text(
                        text = buttonMessage,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colors.onPrimary,
                        textAlign = TextAlign.Center,
                        style = walkTypography().body,
                    )
                }
            }
        })
        // isLoading drives the restore button's progress state, and a tap calls restoreAction.
        RestoreProgressButton(
            isLoading,
            { restoreAction() },
            Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }
}

/**
 * One bullet row. Color.Unspecified leaves the icon in its own colors. The text takes all the
 * remaining width through weight(1f) and wraps to at most two lines.
 */
@Composable
fun UnlockFeatureItem(
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_bullet_16),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        AppContentAlpha {
            AutoSizeText(
                text = text,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f),
                maxLines = 2,
                style = walkTypography().body,
            )
        }
    }
}

/**
 * Throws IllegalStateException when LocalExtraTypography holds null or any type other than
 * WalkExtraTypography. The read of MaterialTheme.typography before it discards its result.
 */
@Composable
private fun walkTypography(): WalkExtraTypography {
    MaterialTheme.typography
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

/**
 * Same cast-or-throw lookup as walkTypography, for the extra colors. The card border takes its
 * color from here.
 */
@Composable
private fun walkColors(): WalkExtraColors {
    MaterialTheme.colors
    return LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
