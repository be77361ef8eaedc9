/*
 * Shows a subscription paywall that binds subscriptions to product views in groupProducts, checks
 * the preselected one, and keeps the subscription-terms text in sync with the current selection.
 * onViewCreated installs the selection listener, the click listeners and the terms view, then
 * hands the presenter a target-weight view before calling bind. Loading and restore states swap
 * controls for progress bars, animated by a transition scoped to layoutContent. All view access
 * goes through viewBinding!!, so calls outside the view's lifetime throw.
 */
package tech.torravel.walkfit.ui.payment.unlock.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEachIndexed
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import billing.BillingProduct
import paywall.BaseBindingFragment
import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer
import tech.torravel.walkfit.databinding.FragmentUnlockC27Binding
import tech.torravel.fitapps_core_android.extention.beginDelayedTransition

class UnlockC27Fragment : BaseBindingFragment() {

    companion object {
        const val PLACEHOLDER_ID = 0
    }

    override fun getSelectedProductId(): String =
        findSelectedProductId((viewBinding!! as FragmentUnlockC27Binding).groupProducts)

    override fun showLoading(isLoading: Boolean) {
        with(viewBinding!! as FragmentUnlockC27Binding) {
            // Only changes inside layoutContent are animated.
            layoutContent.beginDelayedTransition()
            pulsarContainer.isInvisible = isLoading
            progressBarContinue.isVisible = isLoading
        }
    }

    /**
     * Each product view is matched to productIds by its child index. A view with no matching
     * subscription keeps its previous state.
     */
    override fun bindSubscriptions(subscriptions: List<BillingProduct.Subscription>) {
        val productsGroup: ViewGroup = (viewBinding!! as FragmentUnlockC27Binding).groupProducts
        val viewsToSubscriptionsMap = LinkedHashMap<BillingProduct.Subscription, View>()
        productsGroup.forEachIndexed { index, view ->
            if (view is ProductC27View) {
                val productId = productIds[index]
                subscriptions.find { subscription -> subscription.productId == productId }
                    ?.let { subscription -> viewsToSubscriptionsMap[subscription] = view }
            }
        }
        viewsToSubscriptionsMap.forEach { (subscription, productView) ->
            (productView as ProductC27View).bindSubscription(
                subscription = subscription,
                allProducts = subscriptions,
            )
        }
        // The first preselected view wins because the map keeps group order and true outranks
        // false. With none preselected, the first bound view is checked.
        viewsToSubscriptionsMap
            .maxByOrNull { (_, productView) ->
                (productView as ProductC27View).isPreselected
            }
            ?.value
            ?.let { productView ->
                (viewBinding!! as FragmentUnlockC27Binding).groupProducts.check(productView.id)
            }
        with(viewBinding!! as FragmentUnlockC27Binding) {
            // The terms text is refreshed here as well as in the selection listener, so it
            // reflects the product just checked.
            applySubscriptionTerms(txtSubscriptionTerms)
            layoutContent.beginDelayedTransition()
            groupProducts.isVisible = true
            txtRestorePurchase.isVisible = true
            pulsarContainer.isVisible = true
            PulseAnimationContainer.reveal(pulsarContainer)
        }
    }

    override fun showRestoreProgress(isLoading: Boolean) {
        with(viewBinding!! as FragmentUnlockC27Binding) {
            layoutContent.beginDelayedTransition()
            txtRestorePurchase.isInvisible = isLoading
            progressBarRestore.isVisible = isLoading
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPlayer((viewBinding!! as FragmentUnlockC27Binding).playerView)
        (viewBinding!! as FragmentUnlockC27Binding).groupProducts.setOnSelectedChangeListener {
            applySubscriptionTerms((viewBinding!! as FragmentUnlockC27Binding).txtSubscriptionTerms)
        }
        (viewBinding!! as FragmentUnlockC27Binding).btnContinue.setOnClickListener(continueClickListener)
        (viewBinding!! as FragmentUnlockC27Binding).txtRestorePurchase.setOnClickListener(restoreClickListener)
        setupTerms((viewBinding!! as FragmentUnlockC27Binding).terms)
        presenter.apply {
            // Assigned before bind() so the presenter has the target-weight view as soon as it
            // starts binding.
            targetWeightViewProvider = { (viewBinding!! as FragmentUnlockC27Binding).txtTargetWeight }
            bind()
        }
    }

    override fun createBinding(container: ViewGroup?): ViewBinding {
        val inflater = layoutInflater
        // The binding's static inflate method is looked up reflectively; without a parent the single-argument form is used.
        return if (container == null) {
            FragmentUnlockC27Binding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentUnlockC27Binding
        } else {
            // The false flag leaves the inflated root unattached for the fragment framework to
            // add.
            FragmentUnlockC27Binding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false) as FragmentUnlockC27Binding
        }
    }

    /**
     * The bottom inset pads only layoutBottom, keeping its other paddings, while left and right
     * insets are unused.
     */
    override fun applyWindowInsets(left: Int, top: Int, right: Int, bottom: Int) {
        val layoutBottom: View = (viewBinding!! as FragmentUnlockC27Binding).layoutBottom
        layoutBottom.setPadding(
            layoutBottom.paddingLeft,
            layoutBottom.paddingTop,
            layoutBottom.paddingRight,
            bottom,
        )
        kotlinx.coroutines.a_2.U((viewBinding!! as FragmentUnlockC27Binding).btnClose, null, top, null, null, 13)
    }
}
