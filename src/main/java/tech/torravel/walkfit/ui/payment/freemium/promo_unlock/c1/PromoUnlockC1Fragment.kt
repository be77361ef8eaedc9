/*
 * Shows a one-time subscription offer and lets the user claim it, restore purchases or close the
 * screen. The fragment reads its launch parameters and builds a payment screen state keyed by the
 * unlock trigger. It then passes that state's products, loading flag and callbacks into
 * PromoUnlockC1ScreenContent. onCreateAnimation sets promoShownState once the enter transition
 * finishes. Because that state is read during composition, the change recomposes the screen with
 * animate set, which starts the image bounce. The content uses only the first product in the list
 * for every price, label and purchase action.
 */
package tech.torravel.walkfit.ui.payment.freemium.promo_unlock.c1

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.walkfit.components_compose.WhiteThemeBox
import tech.torravel.walkfit.models.testania.testania_screen.payment.promo_unlock.PromoUnlockParams
import tech.torravel.walkfit.remote_config.source.requireParamsLazy
import tech.torravel.walkfit.ui.payment.state.rememberPromoUnlockPaymentScreenState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_billing.domain.model.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.extensions.animateSequence
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.CloseButton
import tech.torravel.walkfit.components_compose.theme.MediumContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.shared.utils.rememberLambdaState as rememberAction
import tech.torravel.walkfit.shared.utils.rememberActionState as rememberActionWithParam
import tech.torravel.walkfit.ui.payment.components.paymentProgressButton as PaymentProgressButton
import tech.torravel.walkfit.ui.payment.components.RestoreProgressButton
import tech.torravel.walkfit.utils.ProductUtils

@AndroidEntryPoint
@Stable
class PromoUnlockC1Fragment : Hilt_PromoUnlockC1Fragment() {
    /**
     * Parameters are resolved lazily. paramsLazy.value is first read inside ScreenContent, where
     * its trigger selects which payment state is remembered.
     */
    private val paramsLazy = requireParamsLazy<PromoUnlockParams>()
    /**
     * Starts false and is only ever set to true, by onCreateAnimation. It is a Compose state so
     * that ScreenContent recomposes when it changes.
     */
    private val promoShownState = mutableStateOf(false)

    /**
     * Exit transitions return null and leave promoShownState untouched.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // With no enter animation resource (nextAnim 0) there is nothing to wait for. The bounce
        // is enabled at once, and the method falls through to return null.
        if (enter && nextAnim == 0) promoShownState.value = true
        // With an enter animation, the loaded Animation is returned for the fragment to play. The
        // listener holds back the bounce until it ends, so the image does not bounce while the
        // screen is still sliding in.
        if (enter && nextAnim != 0) return AnimationUtils.loadAnimation(requireContext(), nextAnim).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                    // no op
                }

                override fun onAnimationEnd(p0: Animation?) {
                    promoShownState.value = true
                }

                override fun onAnimationRepeat(p0: Animation?) {
                    // no op
                }
            })
        }

        // Reached for exits and for enters without a resource. Null means this override supplies
        // no animation.
        return null
    }

    @Composable
    override fun ScreenContent() {
        // A null state makes the early return draw nothing on this pass.
        val state = rememberPromoUnlockPaymentScreenState(
            unlockTrigger = paramsLazy.value.trigger
        ) ?: return

        WhiteThemeBox {
            // Both loading flags are fed from state.isLoading. Claim taps unwrap the holder before
            // calling selectSubscription, and onClose only clears the state's back-press listener.
            PromoUnlockC1ScreenContent(
                products = state.products,
                onClose = { state.setOnBackPressListener(null) },
                onClaimOffer = debounceAction<ImmutableHolder<Product.Subscription>> { state.selectSubscription(it.value) },
                onRestore = debounceAction(state::restorePurchases),
                isLoading = state.isLoading,
                isRestoreLoading = state.isLoading,
                animate = promoShownState.value,
                modifier = Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .fillMaxSize()
            )
        }
    }
}

/**
 * Stateless content that draws from its arguments alone, so it can be previewed. In column order
 * it shows: close button, title, header image, weighted spacer, struck-through price, current
 * price, access label, weighted spacer, then the claim and restore buttons.
 */
@Composable
internal fun PromoUnlockC1ScreenContent(
    products: PersistentList<ImmutableHolder<Product.Subscription>>,
    onClose: () -> Unit,
    onClaimOffer: (ImmutableHolder<Product.Subscription>) -> Unit,
    onRestore: () -> Unit,
    isLoading: Boolean,
    isRestoreLoading: Boolean,
    animate: Boolean,
    modifier: Modifier,
) {
    // The callbacks are held through remembered wrappers and invoked via .value inside the click
    // lambdas.
    val closeAction = rememberAction(onClose)
    val claimAction = rememberActionWithParam(onClaimOffer)
    val restoreAction = rememberAction(onRestore)
    // products.first() throws NoSuchElementException on an empty list, so callers must pass at
    // least one product. Both this and price are recomputed only when the list instance changes.
    val product = remember(products) { products.first() }
    val price = remember(products) { products.firstOrNull()?.let { ProductUtils.formatProductPrice(it) } }
    val unlockAnimation = remember { Animatable(initialValue = 1f) }
    // Bounce the unlock image once when the animation is requested
    if (animate) {
        // Keyed on Unit, the effect starts once when animate first becomes true. If animate turns
        // false, the effect leaves composition and its coroutine is cancelled; a later true starts
        // it again.
        LaunchedEffect(Unit) {
            // The scale goes from 1.0 up to 1.2 and back to 1.0 using the 400 ms tween spec.
            unlockAnimation.animateSequence(
                targetValues = listOf(1.2f, 1.0f),
                animationSpec = tween(durationMillis = 400),
            )
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CloseButton(
            onClick = { closeAction.value() },
        )
        // error() throws IllegalStateException, so composing this screen under a theme whose
        // LocalExtraTypography is not a WalkExtraTypography crashes instead of falling back.
        val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        AutoSizeText(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.promo_unlock_c1_one_time_offer),
            style = titleTypography.titleBig,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .scale(scale = unlockAnimation.value)
                .wrapContentHeight(),
            painter = painterResource(R.drawable.img_unlock_header_c1),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        // This spacer and the one after the access label both have weight 1f, so the leftover
        // height is split equally between them. That places the price block midway between the
        // header image and the buttons.
        Spacer(modifier = Modifier.weight(1f))
        // price is null only when the list is empty; in that case the struck-through line is
        // skipped.
        price?.let {
            MediumContentAlpha {
                val priceTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                AutoSizeText(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    text = it,
                    style = priceTypography.h3,
                    textDecoration = TextDecoration.LineThrough,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }
        product?.let {
            // Shadows the outer price. This is the price string, at 26.sp.
            val price = remember(product) {
                ProductUtils.formatPrice(
                    price = product.value.price,
                    currencyCode = product.value.currencyCode,
                    fontSize = 26.sp,
                )
            }
            // Example: a YEARLY subscription gives the yearly access string. Any period not listed
            // gives null, and the label below then renders as empty text.
            val accessTitle = remember(product) {
                val period = (product.value as Product.Subscription?)?.billingPeriod

                when (period) {
                    BillingPeriod.WEEKLY -> R.string.promo_unlock_for_weekly_premium_acecess
                    BillingPeriod.MONTHLY -> R.string.promo_unlock_for_monthly_premium_acecess
                    BillingPeriod.THREE_MONTHS -> R.string.promo_unlock_for_quarterly_premium_acecess
                    BillingPeriod.SIX_MONTHS -> R.string.promo_unlock_for_semi_annually_premium_acecess
                    BillingPeriod.YEARLY -> R.string.promo_unlock_for_yearly_premium_acecess
                    else -> null
                }
            }
            val priceTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            AutoSizeText(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = price,
                style = priceTypography.titleBig,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.primary,
                maxLines = 1,
            )
            val accessTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            AutoSizeText(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = accessTitle?.let { stringResource(it) } ?: "",
                style = accessTypography.h3,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.weight(1f))
            // Passes the same first product held in product, so the claimed subscription matches
            // the prices shown above it.
            PaymentProgressButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                onClick = { claimAction.value(product) },
                buttonState = when {
                    // isLoading switches the button to a progress state; otherwise it is always
                    // Enabled.
                    isLoading -> ButtonState.Progress
                    else -> ButtonState.Enabled
                },
                text = stringResource(R.string.promo_unlock_claim_offer)
            )
            RestoreProgressButton(
                modifier = Modifier.padding(
                    vertical = 12.dp,
                    horizontal = 16.dp
                ),
                enabled = isRestoreLoading,
                onClick = { restoreAction.value() },
            )
        }
    }
}
