/*
 * Backs the payment screen's Compose state with a billing view model. Construction connects
 * billing, asks for the current subscription purchases and starts collectors in coroutineScope.
 * These collectors copy products and purchases into snapshot state and filter or reshape purchase,
 * restore and validation results before passing them on as events, errors and navigationEvents.
 * Two retry counters are shared between the collectors and tryToValidate. The screen's buy,
 * restore, replace and dismiss actions are forwarded to the view model or replayed from stored
 * state.
 */
package tech.torravel.walkfit.ui.payment.state.payment

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.android.billingclient.api.BillingClient
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.domain.model.purchase.InAppProductPurchase
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseResult
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseValidationError
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseValidationResult
import tech.torravel.fitapps_billing.domain.model.purchase.SubscriptionPurchase
import tech.torravel.fitapps_billing.domain.model.restore.ResolveConflictStrategy
import tech.torravel.fitapps_billing.domain.model.restore.RestoreError
import tech.torravel.fitapps_billing.domain.model.restore.RestorePurchaseResult
import tech.torravel.fitapps_billing.domain.model.restore.RestoreResult
import tech.torravel.fitapps_billing.utils.extensions.findSubscriptionPurchase
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.components.AlertDialogs
import tech.torravel.walkfit.ui.payment.state.WalkBillingViewModel

@Stable
internal class MutablePaymentScreenState(
    override val billingViewModel: WalkBillingViewModel,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
) : PaymentScreenState {

    /**
     * Snapshot state read through products, so Compose readers recompose when the collector
     * replaces the list.
     */
    private val subscriptionsState = mutableStateOf<PersistentList<ImmutableHolder<Product.Subscription>>>(persistentListOf())

    /**
     * Snapshot state read through subscriptions and filled from the same product update as
     * subscriptionsState.
     */
    private val inAppProducts = mutableStateOf<PersistentList<ImmutableHolder<Product.InAppProduct>>>(persistentListOf())

    /**
     * Mirrors the view model's subscription purchases, with null turned into an empty list.
     */
    private val subscriptionPurchases = mutableStateOf<PersistentList<ImmutableHolder<SubscriptionPurchase>>>(persistentListOf())

    private val inAppPurchases = mutableStateOf<PersistentList<ImmutableHolder<InAppProductPurchase>>>(persistentListOf())

    /**
     * Has no replay, so results emitted while nothing collects events reach only
     * purchaseResultState.
     */
    private val purchaseResultFlow = MutableSharedFlow<PurchaseResult>()

    /**
     * The eager subscription starts at construction and keeps the latest result even while no one
     * collects events. Without it, an emit with no collectors would be lost, and
     * dismiss would have nothing to replay.
     */
    private val purchaseResultState: StateFlow<PurchaseResult?> =
        purchaseResultFlow.stateIn(coroutineScope, SharingStarted.Eagerly, null)

    override val events: SharedFlow<PurchaseResult> = purchaseResultFlow.asSharedFlow()

    /**
     * Counts OTHER validation failures in a row and is reset only by a successful purchase.
     */
    private var validationRetries = 0

    /**
     * Incremented by VALIDATION_DELAY failures and reset by a successful purchase or once the
     * error dialog is shown.
     */
    private var restoreRetries = 0

    override val products: PersistentList<ImmutableHolder<Product.Subscription>>
        get() = subscriptionsState.value

    override val subscriptions: PersistentList<ImmutableHolder<Product.InAppProduct>>
        get() = inAppProducts.value

    override val purchases: PersistentList<ImmutableHolder<SubscriptionPurchase>>
        get() = subscriptionPurchases.value

    private val restoreFlow = MutableSharedFlow<RestorePurchaseResult>()

    override val errors: SharedFlow<RestorePurchaseResult> = restoreFlow.asSharedFlow()

    private val validationFlow = MutableSharedFlow<PurchaseValidationResult>()

    override val navigationEvents: SharedFlow<PurchaseValidationResult> = validationFlow.asSharedFlow()

    init {
        billingViewModel.connectBilling()
        // The store's current subscriptions, which subscriptionPurchases below takes (the plan to replace)
        billingViewModel.loadSubscriptionPurchases()

        // Any purchase success clears both retry counters, so a later validation failure starts
        // again from attempt 1.
        coroutineScope.launch {
            billingViewModel.purchaseResults.collect {
                when (it) {
                    is PurchaseResult.Success -> {
                        validationRetries = 0
                        restoreRetries = 0
                    }

                    is PurchaseResult.Failure -> {
                        // Failures without a code and user cancellations are not reported
                        val code = it.code
                        // Leaves the collect lambda early, so neither events nor
                        // purchaseResultState sees the result.
                        if (code == null || code == BillingClient.BillingResponseCode.USER_CANCELED) return@collect
                    }
                }
                // Successes and failures with a code other than USER_CANCELED reach this line.
                purchaseResultFlow.emit(it)
            }
        }

        coroutineScope.launch {
            billingViewModel.products
                .filterNotNull()
                .collect {
                    // Both lists come from one product update and are replaced together; null
                    // updates are skipped by filterNotNull.
                    subscriptionsState.value = it.subscriptions.map(::ImmutableHolder).toPersistentList()
                    inAppProducts.value = it.inAppProducts.map(::ImmutableHolder).toPersistentList()
                }
        }

        coroutineScope.launch {
            billingViewModel.subscriptionPurchases.collect {
                subscriptionPurchases.value = it.orEmpty().map(::ImmutableHolder).toPersistentList()
            }
        }

        coroutineScope.launch {
            billingViewModel.restoreResults.collect {
                when (val result = it.result) {
                    is RestoreResult.Success -> {
                        // A success with a null token goes to events as a purchase success and not
                        // to errors. This requires the result to carry at least one purchase. A
                        // success with a token falls through to errors unchanged.
                        if (result.token == null) {
                            purchaseResultFlow.emit(PurchaseResult.Success(it.purchases.first()))
                            return@collect
                        }
                    }

                    is RestoreResult.Failure -> {
                        if (result.error == RestoreError.USER_CONFLICT) {
                            // The incoming failure is not forwarded. Once the conflict is
                            // resolved, errors gets a success with a null token and the subscription
                            // purchases.
                            billingViewModel.resolveConflict(ResolveConflictStrategy.RESTORE_OLD_USER) {
                                // Reads the view model's purchases when the callback runs, not
                                // when the conflict arrived.
                                val purchases = billingViewModel.subscriptionPurchases.value.orEmpty()
                                restoreFlow.emit(RestorePurchaseResult(RestoreResult.Success(null), purchases))
                            }
                            return@collect
                        }
                    }
                }

                // Forwards other failures and token-bearing successes unchanged.
                restoreFlow.emit(it)
            }
        }

        coroutineScope.launch {
            billingViewModel.validationResults.collect {
                when (it) {
                    is PurchaseValidationResult.Failure -> {
                        when (it.error) {
                            PurchaseValidationError.USER_CONFLICT -> {
                                // The conflict failure itself is not forwarded; navigationEvents
                                // gets Success only after resolveConflict calls back.
                                billingViewModel.resolveConflict(ResolveConflictStrategy.RESTORE_OLD_USER) {
                                    validationFlow.emit(PurchaseValidationResult.Success)
                                }
                                return@collect
                            }
                            PurchaseValidationError.OTHER -> {
                                // The pre-increment makes the first OTHER failure attempt 1 and
                                // the third attempt 3, which opens the dialog.
                                tryToValidate(++validationRetries)
                            }
                            PurchaseValidationError.VALIDATION_DELAY -> {
                                // This failure advances restoreRetries, not validationRetries, so
                                // it counts separately from OTHER failures.
                                tryToValidate(++restoreRetries)
                            }
                        }
                    }

                    // Success is passed on to navigationEvents unchanged.
                    PurchaseValidationResult.Success -> {}
                }

                // An OTHER or VALIDATION_DELAY failure is emitted only after tryToValidate
                // returns, either after the pause and new validation request or after the dialog
                // call.
                validationFlow.emit(it)
            }
        }
    }

    // After too many attempts shows a connection error dialog, otherwise retries validation after a pause
    private suspend fun tryToValidate(attempt: Int) {
        // Attempts 1 and 2 retry. Attempt 3 or more shows the dialog and does not request
        // validation again.
        if (attempt > 2) {
            restoreRetries = 0
            AlertDialogs.show(
                context,
                false,
                true,
                true,
                true,
                AppErrorAction(this),
            )
        } else {
            // The collector suspends here, so it handles no further validation results until the
            // pause ends.
            delay(3.seconds)
            billingViewModel.validatePurchases()
        }
    }

    override fun buyProduct(product: Product) {
        // Only the product id reaches the view model; success or failure comes back through
        // purchaseResults.
        billingViewModel.purchase(product.productId)
    }

    override fun restorePurchases() {
        billingViewModel.restorePurchases()
    }

    @Composable
    override fun rememberNavController(): ImmutableHolder<Product>? = remember(purchases) {
        purchases.map { it.value }.findSubscriptionPurchase()
            ?.product
            ?.let { ImmutableHolder(it) }
    }

    override fun selectSubscription(subscription: Product.Subscription, prorationMode: Int) {
        // Reads the view model's current value, not the local subscriptionPurchases snapshot. It
        // returns silently when that value is null or empty.
        val purchases = billingViewModel.subscriptionPurchases.value
        val purchase = purchases?.firstOrNull() ?: return

        // The first stored purchase is the one replaced, using the caller's proration mode.
        billingViewModel.replaceSubscription(purchase, subscription.productId, prorationMode)
    }

    override fun dismiss() {
        // Re-emits the latest stored purchase result to events. It does nothing if no purchase
        // result has been emitted yet.
        coroutineScope.launch {
            purchaseResultState.value
                ?.also { purchaseResultFlow.emit(it) }
        }
    }
}
