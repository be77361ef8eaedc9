/*
 * Builds a guides payment screen: a bottom-sheet layout around shared payment content that prices
 * a full-price product against a discounted one. GuidesAPaymentScreen owns a multi-type sheet
 * state and sends skip clicks through SkipClickHandler. guidesADiscountScreen reuses the same
 * content, but its skip only calls setOnBackPressListener(null) on the screen state.
 * GuidesAPaymentContent gets the screen state, picks products 1 and 2 from it and builds the skip,
 * purchase and plus-icon callbacks. GuidesAPaymentScreenContent keeps those callbacks in lambda
 * states and passes them to the shared main layout, and PriceInfo draws the two price lines.
 */
package tech.torravel.walkfit.ui.payment.guides.discount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.styleSubstring
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.rememberDebounced
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_material2.state.rememberMultiTypeModalBottomSheetState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentMode
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.payment.state.GuidesPaymentScreenState
import tech.torravel.walkfit.ui.payment.state.rememberGuidesPaymentScreenState
import tech.torravel.walkfit.utils.ProductUtils

@Composable
internal fun GuidesAPaymentScreen(
    mode: GuidesPaymentMode,
    modifier: Modifier = Modifier
) {
    // Remembered for the life of this composable and handed only to SkipClickHandler; nothing else
    // in this file reads it.
    val isUserTriedToSkip = remember { mutableStateOf(false) }
    // Starts with null content, so the sheet has nothing to draw until a DiscountASheet is set as
    // its content type.
    val multiTypeModalBottomSheetState = rememberMultiTypeModalBottomSheetState(null)

    // sheetContent casts contentType to DiscountASheet?: null leaves the sheet empty, and any
    // other non-null type throws ClassCastException when the sheet composes.
    ModalBottomSheetLayout(
        sheetState = multiTypeModalBottomSheetState.sheetState,
        sheetContent = {
            val content = multiTypeModalBottomSheetState.contentType as DiscountASheet?
            if (content != null) {
                GuidesADiscountBottomSheet(
                    days = content.discount,
                    state = multiTypeModalBottomSheetState.sheetState
                )
            }
        },
        modifier = modifier
    ) {
        // Keyed on the sheet state, so a new handler is built only when that state object changes;
        // the same skip flag is shared across rebuilds.
        val skipHandler = remember(multiTypeModalBottomSheetState) {
            SkipClickHandler(isUserTriedToSkip, multiTypeModalBottomSheetState)
        }

        GuidesAPaymentContent(
            mode = mode,
            onSkipClick = skipHandler.rememberDebounced(),
        )
    }
}

/**
 * The inner discount screen (GUIDES_A_DISCOUNT_NEW), reached from the discount sheet: the same
 * content as GUIDES_A_NEW, where skip leaves the screen without offering the sheet again.
 */
@Composable
internal fun guidesADiscountScreen(mode: GuidesPaymentMode, modifier: Modifier?) {
    // A null modifier falls back to the default Modifier.
    GuidesAPaymentContent(
        mode = mode,
        onSkipClick = { state -> state.setOnBackPressListener(null) },
        modifier = modifier ?: Modifier,
    )
}

@Composable
internal fun GuidesAPaymentContent(
    mode: GuidesPaymentMode,
    onSkipClick: (GuidesPaymentScreenState) -> Unit,
    modifier: Modifier = Modifier
) {
    // Called before the early return below, so it runs on every composition, even while the screen
    // state is still null.
    val shouldSkipState = rememberActionState(action = onSkipClick)
    // While the screen state is null, the function returns here and draws nothing.
    val screenState = rememberGuidesPaymentScreenState(mode) ?: return

    // Index 1 is the full-price product and index 0 is not used here; getOrNull gives null when
    // the list is too short.
    val originalProduct = screenState.products.getOrNull(1)
    // With a two-item list this is null, so PriceInfo is hidden and the buttons are disabled.
    val discountProduct = screenState.products.getOrNull(2)

    GuidesAPaymentScreenContent(
        isPaymentAvailable = screenState.isPaymentAvailable,
        isSubscriptionActive = screenState.isSubscriptionActive,
        initProduct = originalProduct,
        discountProduct = discountProduct,
        shouldSkipPayment = remember(shouldSkipState, screenState) {
            { shouldSkipState.value(screenState) }
        },
        purchase = remember(originalProduct, screenState) {
            // Purchasing always uses the full-price product at index 1, never the discounted one;
            // the action is debounced before it is passed on.
            ProductPurchaseAction(originalProduct, screenState, 0)
        }.rememberDebouncedAction(),
        onStartBuyButtonClick = remember(screenState) { PaymentStateAction(screenState, 1) },
        isProcessing = screenState.getIsPurchaseInProgress(),
        modifier = modifier
    )
}

@Composable
private fun GuidesAPaymentScreenContent(
    isPaymentAvailable: Boolean,
    isSubscriptionActive: Boolean,
    initProduct: ImmutableHolder<Product.InAppProduct>?,
    discountProduct: ImmutableHolder<Product.InAppProduct>?,
    shouldSkipPayment: () -> Unit,
    purchase: () -> Unit,
    onStartBuyButtonClick: () -> Unit,
    isProcessing: Boolean,
    modifier: Modifier
) {
    // The wrappers at the skip and buy callbacks read .value at click time, so they call whatever
    // lambda the state holds then, while keeping a stable identity across recompositions.
    val shouldSkipPaymentState = rememberLambdaState(shouldSkipPayment)
    val purchaseState = rememberLambdaState(purchase)

    // The badge follows payment availability and start alignment follows an active subscription;
    // enabling needs both products, and there is no footer.
    GuidesAPaymentScreenMainContent(
        showBadge = isPaymentAvailable,
        alignStart = isSubscriptionActive,
        billingInfoContent = {
            if (initProduct != null && discountProduct != null) {
                PriceInfo(
                    originalProduct = initProduct,
                    discountProduct = discountProduct
                )
            }
        },
        onSkipClick = remember(shouldSkipPaymentState) { { shouldSkipPaymentState.value() } }.rememberDebouncedAction(),
        onBuyNowClick = remember(purchaseState) { { purchaseState.value() } },
        onPlusIconClick = onStartBuyButtonClick,
        isLoading = isProcessing,
        isEnabled = initProduct != null && discountProduct != null,
        footerContent = null,
        modifier = modifier,
    )
}

@Composable
private fun PriceInfo(
    originalProduct: ImmutableHolder<Product.InAppProduct>,
    discountProduct: ImmutableHolder<Product.InAppProduct>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically)
    ) {
        // The theme must provide the Walk-specific typography and colors, or composition fails
        // with IllegalStateException.
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        // First line: the full-price product's formatted price in the billing_price_firstpay
        // string.
        Text(
            text = stringResource(
                id = R.string.billing_price_firstpay,
                ProductUtils.formatProductPrice(originalProduct)
            ),
            style = extraTypography.titleMedium,
            color = extraColors.textPrimary,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
        val priceText = ProductUtils.formatProductPrice(discountProduct).text
        // Computed from both products and converted with toInt() before it goes into the string.
        val discount = ProductUtils.calculateInAppDiscount(originalProduct, discountProduct).toInt()
        // The formatted string carries the discounted price text and the discount value.
        val text = stringResource(id = R.string.billing_price_firstpay_with_sale, priceText, discount)

        // Rebuilt only when the formatted text or the price text changes.
        Text(
            text = remember(text, priceText) {
                buildAnnotatedString {
                    append(text)
                    // Applies a line-through span to the part of text that matches the discounted
                    // price text.
                    styleSubstring(
                        text,
                        priceText,
                        SpanStyle(textDecoration = TextDecoration.LineThrough)
                    )
                }
            },
            style = extraTypography.subtitleLarge,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
