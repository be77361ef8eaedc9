/*
 * Drives a payment screen by wrapping a delegated PaymentScreenState. It loads the screen's
 * products and turns purchase results, restore results and billing errors into analytics events,
 * toasts or a no-network dialog. The init block starts its collectors in coroutineScope, so they
 * live as long as that scope. User actions (buy, select, restore, skip) first pass the
 * isActionAllowed gate, then record a button-click event. Buy and select also store a retryAction
 * that the no-network dialog's retry button replays. Analytics parameters are merged in a fixed
 * order, so later keys replace earlier ones, including those from extraParams.
 */
package tech.torravel.walkfit.ui.payment.state.app_payment

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.collections.immutable.PersistentMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tech.torravel.fitapps_analytics.events.marketing.CustomMarketingEvent
import tech.torravel.fitapps_analytics.events.marketing.InitiateCheckoutMarketingEvent
import tech.torravel.fitapps_analytics.events.marketing.PurchaseMarketingEvent
import tech.torravel.fitapps_analytics.events.product.billing.PurchaseFailedEvent
import tech.torravel.fitapps_analytics.events.product.billing.PurchaseProductsEvent
import tech.torravel.fitapps_analytics.events.product.billing.RestoreProductsEvent
import tech.torravel.fitapps_analytics.events.product.billing.UnlockScreenLoadEvent
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseResult
import tech.torravel.fitapps_billing.domain.model.restore.RestoreError
import tech.torravel.fitapps_billing.domain.model.restore.RestoreResult
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.fitapps_core.data.NoNetworkError
import tech.torravel.fitapps_core_android.extention.showToast
import tech.torravel.fitapps_core_android.utils.NetworkUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.user.AppUserFields
import tech.torravel.walkfit.components.AlertDialogs
import tech.torravel.walkfit.core.extensions.toAppError
import tech.torravel.walkfit.core.utils.ErrorLogger
import tech.torravel.walkfit.domain.mapper.analytics.toAnalyticBillingProduct
import tech.torravel.walkfit.domain.mapper.analytics.toAnalyticsPurchase
import tech.torravel.walkfit.domain.mapper.analytics.toAnalyticsUser
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.models.testania.ScreenData
import tech.torravel.walkfit.reteno.events.RetenoEventParamsGenerator
import tech.torravel.walkfit.ui.onboarding.utils.TestaniaFlowAnalyticsTracker
import tech.torravel.walkfit.ui.payment.state.payment.PaymentScreenState
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Payment screen state.
 * @param screen App configurable screen data.
 * @param extraParams Additional params for analytics events.
 */
@Stable
class MutableWalkPaymentScreenState(
    private val errorLogger: ErrorLogger,
    internal val analyticsTracker: TestaniaFlowAnalyticsTracker,
    private val retenoEventParamsGenerator: RetenoEventParamsGenerator,
    private val paymentScreenState: PaymentScreenState,
    private val context: Context,
    val coroutineScope: CoroutineScope,
    internal val screen: ScreenData,
    private val isMaleFlowState: State<Boolean>,
    private val extraParams: PersistentMap<String, Any?>? = null,
    private val abTestName: String? = null,
    private val user: AppUserFields? = null,
    private val flowFlag: Boolean,
) : WalkPaymentScreenState, PaymentScreenState by paymentScreenState {

    /**
     * Observable skip callback; assigning it also changes isPurchaseInProgress, which is derived
     * from it together with screen.isSkippable.
     */
    var fallbackSkipAction: (() -> Unit)? by mutableStateOf(null)
    /**
     * Plain field, not State, so changing it does not trigger recomposition. It is invoked before
     * the listener or fallback on each allowed skip.
     */
    var skipHandler: (() -> Unit)? = null
    /**
     * Last product passed to buyProduct or selectSubscription, read on purchase failure to look up
     * the billing product for the failure event and log. It stays null until one of those runs.
     */
    private var selectedProduct: Product? = null
    /**
     * Replays the last buy or select call with the same arguments when the no-network dialog's
     * retry is pressed. While still null, retry does nothing.
     */
    private var retryAction: (() -> Unit)? = null

    /**
     * Holding a non-null lambda here enables the system back handler through isBackPressEnabled.
     */
    internal val pendingDialog = mutableStateOf<(() -> Unit)?>(null)
    /**
     * Back is offered while a back action is pending. Compose recomputes this when it changes.
     */
    override val isBackPressEnabled: Boolean by derivedStateOf {
        pendingDialog.value != null
    }

    /**
     * Feeds isActionAllowed; while true, buy, select, restore and skip return without doing
     * anything.
     */
    var isLoading: Boolean by mutableStateOf(false)

    internal var isPurchaseBlocked: Boolean by mutableStateOf(false)

    /**
     * True when the screen may be skipped and a skip action is set.
     */
    override val isPurchaseInProgress: Boolean by derivedStateOf {
        screen.isSkippable && fallbackSkipAction != null
    }

    /**
     * Unchecked cast: building this state for a screen whose config is not ScreenConfig.Payment
     * throws ClassCastException at construction.
     */
    private val paymentConfig: ScreenConfig.Payment = screen.screenConfig as ScreenConfig.Payment
    /**
     * Each Payment subtype carries its own skipPosition, so the when names all four subtypes; the
     * comparison is true only for LEFT.
     */
    val isLeftSkipPosition = when (paymentConfig) {
        is ScreenConfig.Payment.Default -> paymentConfig.skipPosition
        is ScreenConfig.Payment.Unlock.Default -> paymentConfig.skipPosition
        is ScreenConfig.Payment.Unlock.C33 -> paymentConfig.skipPosition
        is ScreenConfig.Payment.Unlock.C34 -> paymentConfig.skipPosition
    } == ScreenConfig.Payment.SkipPosition.LEFT

    init {
        // The screen-load event fires once per instance, at construction, with extraParams copied
        // into a fresh map that is empty when extraParams is null.
        analyticsTracker.trackEvent(
            UnlockScreenLoadEvent(
                screen.screen.id,
                abTestName,
                flowFlag,
                buildMap { extraParams?.let { putAll(it) } }
            )
        )
        // Billing errors that are not Exceptions are wrapped in one before conversion, so each
        // element reaches handleError as an AppError.
        handleErrors(paymentScreenState.billingViewModel.errorEvents.map { (it as? Exception ?: Exception(it)).toAppError() })

        coroutineScope.launch {
            // A null products list is loaded as an empty one.
            paymentScreenState.billingViewModel.loadProducts(screen.products.orEmpty())
        }
        coroutineScope.launch(EmptyCoroutineContext) {
            // Purchase outcomes are handled one by one in arrival order; ensureActive stops the
            // loop with a CancellationException once the scope is cancelled, before any side
            // effect of the next result.
            paymentScreenState.events.collect { result ->
                currentCoroutineContext().ensureActive()
                when (result) {
                    is PurchaseResult.Success -> {
                        val purchase = result.purchase
                        // Null for non-subscription products, which leaves isTrial null and skips
                        // the billing-period params below.
                        val subscription = purchase.product as? Product.Subscription
                        analyticsTracker.sendPairs(
                            "product" to purchase.product.productId,
                            "isTrial" to subscription?.hasTrial
                        )
                        analyticsTracker.trackEvent(
                            PurchaseProductsEvent(
                                screen.screen.id,
                                flowFlag,
                                abTestName,
                                purchase.toAnalyticsPurchase(),
                                user?.toAnalyticsUser(),
                                buildMap {
                                    extraParams?.let { putAll(it) }
                                    if (subscription != null) {
                                        // buildBillingParams may return null, and orEmpty turns
                                        // that into no entries. These keys are put after
                                        // extraParams and replace any duplicates.
                                        putAll(retenoEventParamsGenerator.buildBillingParams(subscription.billingPeriod.key).orEmpty())
                                    }
                                },
                            )
                        )
                        // The marketing event gets an empty test name when abTestName is null.
                        analyticsTracker.trackEvent(
                            PurchaseMarketingEvent(
                                abTestName ?: "",
                                purchase.toAnalyticsPurchase(),
                                user.toAnalyticsUser()
                            )
                        )
                    }

                    is PurchaseResult.Failure -> {
                        val errorCode = result.code
                        // A failure without a code skips the analytics event and the log, yet
                        // still reaches the toast or dialog below.
                        if (errorCode != null) {
                            // Looked up by id from the billing view model; null when no product
                            // has been chosen on this screen yet.
                            val billingProduct = selectedProduct?.let {
                                paymentScreenState.billingViewModel.getProduct(it.productId)
                            }
                            // Descriptions of the billing response codes
                            val description = when (errorCode) {
                                // Example: code 5 yields error_description "Developer error (5)";
                                // a code not listed gets an empty description, leaving only the
                                // parenthesised number.
                                12 -> "Network error"
                                -2 -> "feature not supported"
                                -1 -> "Service disconnected"
                                0 -> "Ok"
                                1 -> "User canceled"
                                2 -> "service unavailable"
                                3 -> "Billing unavailable"
                                4 -> "Item unavailable"
                                5 -> "Developer error"
                                6 -> "Error"
                                7 -> "Item already owned"
                                8 -> "Item not owned"
                                else -> ""
                            }
                            analyticsTracker.trackEvent(
                                PurchaseFailedEvent(
                                    screen.screen.id,
                                    flowFlag,
                                    abTestName,
                                    errorCode,
                                    billingProduct?.toAnalyticBillingProduct(),
                                    buildMap {
                                        extraParams?.let { putAll(it) }
                                        // Put after extraParams, so it replaces any
                                        // error_description supplied there.
                                        put("error_description", "$description ($errorCode)")
                                    }
                                )
                            )
                            // Besides the analytics event, the failure is logged as a throwable
                            // under the Billing domain, with screen, code and product id as
                            // extras.
                            errorLogger.log(
                                throwable = PurchaseFailedException(
                                    "Purchase on ${screen.screen.id} screen failed with error $errorCode " +
                                            "\"$description\". Product: $billingProduct"
                                ),
                                domain = ErrorLogger.Domain.Billing,
                                extras = mapOf(
                                    "screen" to screen.screen.id,
                                    "error_code" to errorCode,
                                    "product_id" to billingProduct?.productId,
                                )
                            )
                        }
                        // Code 7, described above as "Item already owned", shows the
                        // active-purchase message instead of an error. A null code is not 7, so it
                        // takes the error path.
                        if (result.code != 7) {
                            // With a network a generic purchase-failed toast is shown; without
                            // one, a dialog whose retry runs retryAction.
                            val isNetworkAvailable = NetworkUtils.isNetworkAvailable(context)
                            if (isNetworkAvailable) {
                                context.showToast(R.string.payment_purchase_failed)
                            } else {
                                AlertDialogs.showNoNetworkError(context, onRetryClick = {
                                    retryAction?.invoke()
                                })
                            }
                        } else {
                            context.showToast(R.string.payment_purchase_active)
                        }
                    }
                }
            }
        }
        coroutineScope.launch(EmptyCoroutineContext) {
            // Restore outcomes are collected in their own coroutine, independent of the purchase
            // events.
            paymentScreenState.errors.collect { result ->
                currentCoroutineContext().ensureActive()
                when (val restoreResult = result.result) {
                    is RestoreResult.Failure -> when (restoreResult.error) {
                        RestoreError.NO_PURCHASES -> context.showToast(R.string.payment_restore_failed_no_purchases)
                        // Only this failure kind checks connectivity. Its retry calls the
                        // delegate's restorePurchases directly, bypassing isActionAllowed and the
                        // restore click event.
                        RestoreError.OTHER -> {
                            val isNetworkAvailable = NetworkUtils.isNetworkAvailable(context)
                            if (isNetworkAvailable) {
                                context.showToast(R.string.payment_restore_failed)
                            } else {
                                AlertDialogs.showNoNetworkError(context, onRetryClick = {
                                    paymentScreenState.restorePurchases()
                                })
                            }
                        }

                        // A user conflict produces no feedback from this screen.
                        RestoreError.USER_CONFLICT -> Unit
                    }

                    is RestoreResult.Success -> {
                        // One RestoreProductsEvent per restored purchase, so an empty list sends
                        // none. screen_name is put after extraParams and replaces any value from
                        // there.
                        result.purchases.forEach { purchase ->
                            analyticsTracker.trackEvent(
                                RestoreProductsEvent(
                                    screen.screen.id,
                                    flowFlag,
                                    abTestName,
                                    purchase.toAnalyticsPurchase(),
                                    buildMap {
                                        extraParams?.let { putAll(it) }
                                        put("screen_name", screen.screen.id)
                                    })
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts as the skip action. When allowed, it records a skip click, runs skipHandler, then runs
     * the given listener, or fallbackSkipAction when the listener is null; the handler runs in
     * addition to either, not instead.
     */
    override fun setOnBackPressListener(listener: (() -> Unit)?) {
        if (!isActionAllowed) {
            return
        }
        trackButtonClick("skip")

        skipHandler?.invoke()
        (listener ?: fallbackSkipAction)?.invoke()
    }

    @Composable
    fun composeBackHandler() {
        // Must be called from composition; the enabled flag is re-read on each recomposition, so
        // back is intercepted only while pendingDialog is set.
        BackHandler(enabled = isBackPressEnabled) {
            WalkPaymentScreenLambda(this, 2).invoke()
        }
    }

    /**
     * Each call launches its own collector in coroutineScope that runs until the scope is
     * cancelled; init calls this once for the billing error flow.
     */
    internal fun handleErrors(errors: Flow<AppError>) {
        coroutineScope.launch(EmptyCoroutineContext) {
            errors.collect { error ->
                currentCoroutineContext().ensureActive()
                handleError(error)
            }
        }
    }

    private fun handleError(error: AppError) {
        // A NoNetworkError goes straight to the dialog without a connectivity check. Other errors
        // show the dialog only when the device reports no network, otherwise a generic toast.
        val isNetworkAvailable = error !is NoNetworkError && NetworkUtils.isNetworkAvailable(context)
        if (isNetworkAvailable) {
            context.showToast(R.string.general_error)
        } else {
            AlertDialogs.showNoNetworkError(context, onRetryClick = {
                retryAction?.invoke()
            })
        }
    }

    /**
     * remember keeps the same config instance across recompositions of the caller.
     */
    @Composable
    override fun resolvePaymentConfig(): ScreenConfig.Payment = remember { paymentConfig }

    /**
     * Backed by a State, so composables reading it recompose when the flow flag changes.
     */
    override val isPaymentAvailable: Boolean
        get() = isMaleFlowState.value

    /**
     * Mirrors the constructor's flowFlag, so it does not change for the life of this instance.
     */
    override val isSubscriptionActive: Boolean
        get() = flowFlag

    override fun addAnalyticsParams(vararg params: Pair<String, Any?>) {
        // The %s in the name is replaced by the screen id in trackEvent. With duplicate keys in
        // params, mapOf keeps the last pair.
        trackEvent(
            eventName = "%s__plus__button__click",
            params = mapOf(*params),
        )
    }

    override fun buyProduct(product: Product) {
        if (!isActionAllowed) {
            return
        }
        // selectedProduct and retryAction are set before the purchase starts, so a failure emitted
        // for this purchase can find them.
        selectedProduct = product
        retryAction = { buyProduct(product) }
        trackButtonClick(
            buttonName = "continue",
            "product" to product.productId,
        )
        // Starts the purchase; its outcome arrives later through events and is handled in init.
        paymentScreenState.buyProduct(product)
        analyticsTracker.trackEvent(
            InitiateCheckoutMarketingEvent(
                product.toAnalyticBillingProduct(),
                user.toAnalyticsUser()
            )
        )
    }

    override fun selectSubscription(subscription: Product.Subscription, index: Int) {
        if (!isActionAllowed) {
            return
        }
        selectedProduct = subscription
        // The stored retry replays the selection, not a purchase.
        retryAction = { selectSubscription(subscription, index) }
        trackButtonClick(
            buttonName = "continue",
            "product" to subscription.productId,
        )
        paymentScreenState.selectSubscription(subscription, index)
    }

    override fun restorePurchases() {
        if (!isActionAllowed) {
            return
        }
        trackButtonClick("restore")
        paymentScreenState.restorePurchases()
    }

    /**
     * Sends two events: a parameterised click event and a marketing event carrying only the name.
     * Example: buying product p1 gives screen_name, screen, action=continue and product=p1, with
     * caller params put last so they can replace the base keys.
     */
    internal fun trackButtonClick(buttonName: String, vararg params: Pair<String, Any?>) {
        trackEvent(
            eventName = "unlock__any_button__click",
            params = linkedMapOf<String, Any?>(
                "screen_name" to screen.screen.id,
                "screen" to screen.screen.id,
                "action" to buttonName,
            ).apply {
                putAll(params)
            }
        )
        analyticsTracker.trackEvent(
            CustomMarketingEvent("unlock__any_button__click")
        )
    }

    private fun trackEvent(eventName: String, params: Map<String, Any?>) {
        // Names without a format specifier pass through format unchanged. Keys are put in order
        // ab_test_name, extraParams, params, so extraParams can replace ab_test_name and params
        // can replace both.
        analyticsTracker.trackEvent(
            eventName.format(screen.screen.id),
            buildMap<String, Any?> {
                put("ab_test_name", abTestName)
                extraParams?.let { putAll(it) }
                putAll(params)
            }
        )
    }

    /**
     * Shared gate for buy, select, restore and skip. Both inputs are State-backed, so reads during
     * composition track them.
     */
    internal val isActionAllowed: Boolean
        get() = !isLoading && !isPurchaseBlocked

}
