/*
 * Base state for unlock payment screens. It hands the shared walk-payment state through to the
 * mutable state it wraps, and routes purchases, config lookup and dismissal to that state. At
 * construction it casts the screen config to the unlock variant. It also starts a coroutine that
 * copies the billing processing flag into isPurchaseBlocked for as long as the wrapped coroutine
 * scope lives.
 */
package tech.torravel.walkfit.ui.payment.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.ui.payment.state.app_payment.MutableWalkPaymentScreenState
import tech.torravel.walkfit.ui.payment.state.app_payment.WalkPaymentScreenState

abstract class BaseUnlockPaymentScreenState(
    protected val mutableState: MutableWalkPaymentScreenState,
) : UnlockPaymentScreenState, WalkPaymentScreenState by mutableState {

    /**
     * The cast runs at construction, so building this state for a screen whose config is not the
     * Unlock variant throws ClassCastException.
     */
    protected val unlockConfig: ScreenConfig.Payment.Unlock =
        mutableState.screen.screenConfig as ScreenConfig.Payment.Unlock

    /**
     * This is read again on every access, so it always reflects the wrapped state's current
     * product list.
     */
    override val benefits: PersistentList<ImmutableHolder<Product.Subscription>> get() = mutableState.products

    init {
        // Mirrors the billing processing state into the screen's blocked-action flag
        val isProcessingFlow = mutableState.billingViewModel.isProcessingFlow()
        mutableState.coroutineScope.launch {
            isProcessingFlow.collect { isProcessing ->
                currentCoroutineContext().ensureActive()
                mutableState.isPurchaseBlocked = isProcessing
            }
        }
    }

    override fun dismiss() {
        mutableState.restorePurchases()
    }

    @Composable
    override fun resolvePaymentConfig(): ScreenConfig.Payment {
        return mutableState.resolvePaymentConfig()
    }

    override fun selectSubscription(subscription: Product.Subscription) {
        mutableState.buyProduct(subscription)
    }

    override val isProcessing: Boolean
        get() = mutableState.isLoading

    override val isTrialAvailable: Boolean
        get() = mutableState.isPurchaseBlocked

    /**
     * Unlock screens show no formatted text unless a subclass gives one.
     */
    override val formattedText: AnnotatedString? get() = null


}
