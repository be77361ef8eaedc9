package tech.torravel.walkfit.ui.payment.state

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseResult
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseValidationResult
import tech.torravel.fitapps_billing.domain.model.purchase.SubscriptionPurchase
import tech.torravel.fitapps_billing.domain.model.restore.ResolveConflictStrategy
import tech.torravel.fitapps_billing.domain.model.restore.RestorePurchaseResult
import tech.torravel.fitapps_billing.ui.PaymentHelper

class WalkBillingViewModelImpl(
    private val paymentHelper: PaymentHelper
) : WalkBillingViewModel() {

    /**
     * Stays null until loadProducts completes. getProduct, purchase and replaceSubscription all
     * read it.
     */
    private val _products = MutableStateFlow<PaymentHelper.Products?>(null)
    override val products = _products.asStateFlow()

    /**
     * With no replay or buffer, a result emitted while nothing collects is dropped, so collectors
     * must subscribe before purchase or replaceSubscription runs. Both methods emit into this one
     * flow.
     */
    private val _purchaseResults = MutableSharedFlow<PurchaseResult>()
    override val purchaseResults = _purchaseResults.asSharedFlow<PurchaseResult>()

    private val _restoreResults = MutableSharedFlow<RestorePurchaseResult>()
    override val restoreResults = _restoreResults.asSharedFlow()

    private val _isRestoring = MutableStateFlow(false)
    override val isRestoring = _isRestoring.asStateFlow()

    private val _isLoadingProducts = MutableStateFlow(false)
    val isLoadingProducts = _isLoadingProducts.asStateFlow()

    private val _isConsuming = MutableStateFlow(false)
    val isConsuming = _isConsuming.asStateFlow()

    private val _isValidating = MutableStateFlow(false)
    override val isValidating = _isValidating.asStateFlow()

    private val _isResolving = MutableStateFlow(false)
    val isResolving = _isResolving.asStateFlow()

    /**
     * Like the other result flows, a validation result is lost if nothing is collecting when it is
     * emitted.
     */
    private val _validationResults = MutableSharedFlow<PurchaseValidationResult>()
    override val validationResults = _validationResults.asSharedFlow()

    /**
     * Null means the purchases have not been loaded yet, which is different from an empty list.
     */
    private val _subscriptionPurchases = MutableStateFlow<List<SubscriptionPurchase>?>(null)
    override val subscriptionPurchases = _subscriptionPurchases.asStateFlow()

    private val _activeSubscription = MutableStateFlow<SubscriptionPurchase?>(null)
    override val activeSubscription: StateFlow<SubscriptionPurchase?> = _activeSubscription.asStateFlow()

    override fun loadProducts(productIds: List<String>) {
        launchWithLoading(loading = { _isLoadingProducts.value = it }) {
            // Duplicate ids are collapsed by toSet, so ["a", "a", "b"] requests only two products.
            _products.value = paymentHelper.loadProducts(
                productIds.toSet(),
                1
            )
        }
    }

    override fun restorePurchases() {
        launchWithLoading(loading = { _isRestoring.value = it }) {
            _restoreResults.emit(paymentHelper.restorePurchases())
        }
    }

    override fun validatePurchases() {
        launchWithLoading(loading = { _isValidating.value = it }) {
            _validationResults.emit(paymentHelper.validatePurchases())
        }
    }

    override fun loadSubscriptionPurchases() {
        launch {
            _subscriptionPurchases.value = paymentHelper.billingManager.loadSubscriptionPurchases()
        }
    }

    override fun resolveConflict(
        resolveConflictStrategy: ResolveConflictStrategy,
        action: suspend () -> Unit
    ) {
        launchWithLoading(loading = { _isResolving.value = it }) {
            // The action runs only after resolveConflict returns normally. If that call throws,
            // the action is skipped.
            paymentHelper.resolveConflict(resolveConflictStrategy)
            action()
        }
    }

    override fun getProduct(productId: String): Product? {
        // Returns null both before the products load and for an unknown id.
        return products.value?.getProduct(productId)
    }

    override fun purchase(productId: String) {
        launch {
            // Throws when the products are not loaded yet or the id is unknown, so loadProducts
            // must have completed first.
            val product = products.value?.getProduct(productId)
                ?: throw IllegalStateException("product not found")
            _purchaseResults.emit(paymentHelper.purchase(product))
        }
    }

    override fun replaceSubscription(
        currentSubscriptionPurchase: SubscriptionPurchase,
        subscriptionId: String,
        replacementMode: Int
    ) {
        launch {
            // Fails the same way as purchase: the products must be loaded and must contain this
            // subscription id.
            val subscription = products.value?.getSubscription(subscriptionId)
                ?: throw IllegalStateException("subscription not found")
            _purchaseResults.emit(
                paymentHelper.replaceSubscription(
                    currentSubscriptionPurchase = currentSubscriptionPurchase,
                    newSubscription = subscription,
                    replacementMode = replacementMode
                )
            )
        }
    }

    override fun consume(purchaseToken: String) {
        launchWithLoading(loading = { _isConsuming.value = it }) {
            paymentHelper.billingManager.consume(purchaseToken)
        }
    }

    override fun connectBilling() {
        launch {
            paymentHelper.billingManager.connectAsync()
        }
    }

    override fun onCleared() {
        super.onCleared()

        val billingManager = paymentHelper.billingManager
        billingManager.disconnect()
        // Drop references held by the billing manager so they are not leaked
        billingManager.activity = null
        billingManager.listener = null
    }
}
