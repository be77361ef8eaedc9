/*
 * Shows a subscription paywall whose three offered plans depend on how far the user's current
 * weight is from the target weight. bindSubscriptions matches subscriptions to product views,
 * checks one of them, and then reveals the product group. showLoading and showRestoreProgress swap
 * buttons for progress bars while purchase or restore work runs. onViewCreated wires the player,
 * the click listeners and the presenter's target-weight view before calling bind. Every method
 * reads views through viewBinding!!, so each call must come while the fragment's view exists;
 * otherwise it throws.
 */
package tech.torravel.walkfit.ui.payment.unlock.c31

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEachIndexed
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import billing.BillingProduct
import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer
import tech.torravel.walkfit.databinding.FragmentUnlockC31Binding
import tech.torravel.walkfit.ui.payment.unlock.product.ProductC27View
import tech.torravel.fitapps_core_android.extention.beginDelayedTransition
import tech.torravel.walkfit.common.models.tools.Units as MeasurementUnits
import weightpaywall.BaseBindingFragment
import kotlin.math.abs

class UnlockC31Fragment : BaseBindingFragment() {

    companion object {
        const val PLACEHOLDER_ID = 0
    }

    // Plans are picked by the gap between current and target weight, in kilograms.
    override fun selectPlansForWeight(products: List<String>): List<String> {
        val weightRecord = presenter.weightRecord
        // With no weight record the gap is 0, which falls into the lowest tier. Imperial gaps are
        // converted from pounds to kilograms. For example, 200 lb current and 170 lb target give
        // 30 × 0.45359236 ≈ 13.6 kg.
        val weightDiff = weightRecord
            ?.let { record ->
                var diff = abs(record.currentWeight() - record.targetWeight())
                when (record.units) {
                    MeasurementUnits.IMPERIAL -> diff *= 0.45359236f
                    /**
                     * Metric values are already in kilograms and stay unchanged.
                     */
                    MeasurementUnits.METRIC -> Unit
                }
                diff
            }
            ?: 0.0
        // Below 10 kg gives indices 0–2, 10 to 20 kg inclusive gives 3–5, and anything higher
        // gives 6–8. So the 13.6 kg example picks products 3–5. products must hold at least nine
        // entries, or subList throws for the top tier.
        return when {
            weightDiff < 10 -> products.subList(0, 3)
            weightDiff in 10.0..20.0 -> products.subList(3, 6)
            else -> products.subList(6, 9)
        }
    }

    /**
     * The selected id is resolved from whichever child of groupProducts is currently checked.
     */
    override fun getSelectedProductId(): String =
        findSelectedProductId((viewBinding!! as FragmentUnlockC31Binding).groupProducts)

    /**
     * isInvisible keeps the pulsing container's space in the layout, so the spinner appears
     * without shifting the rest of the screen.
     */
    override fun showLoading(isLoading: Boolean) {
        with(viewBinding!! as FragmentUnlockC31Binding) {
            (viewBinding!! as FragmentUnlockC31Binding).root.beginDelayedTransition()
            pulsarContainer.isInvisible = isLoading
            progressBarContinue.isVisible = isLoading
        }
    }

    /**
     * Children are paired with productIds by their child index, so a non-product child still uses
     * up an index. A view whose id has no matching subscription stays unbound.
     */
    override fun bindSubscriptions(subscriptions: List<BillingProduct.Subscription>) {
        val productsGroup: ViewGroup = (viewBinding!! as FragmentUnlockC31Binding).groupProducts
        // A LinkedHashMap keeps the group's child order, which the preselection step below depends
        // on.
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
        // maxByOrNull over a Boolean returns the first preselected view. If none is preselected,
        // every key is false and the first bound view is checked. If nothing was bound, no view is
        // checked.
        viewsToSubscriptionsMap
            .maxByOrNull { (_, productView) ->
                (productView as ProductC27View).isPreselected
            }
            ?.value
            ?.let { productView ->
                (viewBinding!! as FragmentUnlockC31Binding).groupProducts.check(productView.id)
            }
        // The group, restore link and pulsing button are revealed only after binding, so products
        // never show without prices.
        with(viewBinding!! as FragmentUnlockC31Binding) {
            (viewBinding!! as FragmentUnlockC31Binding).root.beginDelayedTransition()
            groupProducts.isVisible = true
            tvRestorePurchase.isVisible = true
            pulsarContainer.isVisible = true
            PulseAnimationContainer.reveal(pulsarContainer)
        }
    }

    /**
     * The restore text stays invisible, not gone, so the spinner takes its place without a layout
     * jump.
     */
    override fun showRestoreProgress(isLoading: Boolean) {
        with(viewBinding!! as FragmentUnlockC31Binding) {
            (viewBinding!! as FragmentUnlockC31Binding).root.beginDelayedTransition()
            tvRestorePurchase.isInvisible = isLoading
            progressBarRestore.isVisible = isLoading
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPlayer((viewBinding!! as FragmentUnlockC31Binding).playerView)
        (viewBinding!! as FragmentUnlockC31Binding).btnContinue.setOnClickListener(continueClickListener)
        (viewBinding!! as FragmentUnlockC31Binding).tvRestorePurchase.setOnClickListener(restoreClickListener)
        // The provider is set before bind() so the presenter can reach the target-weight view
        // while binding. Because it is a lambda, the view is looked up again on each call.
        presenter.apply {
            targetWeightViewProvider = { (viewBinding!! as FragmentUnlockC31Binding).tvTargetWeight }
            bind()
        }
    }

    override fun createBinding(container: ViewGroup?): ViewBinding {
        val inflater = layoutInflater
        // The binding's static inflate method is looked up reflectively; without a parent the single-argument form is used.
        return if (container == null) {
            FragmentUnlockC31Binding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentUnlockC31Binding
        } else {
            // Passing false leaves the inflated root unattached, so the fragment framework can add
            // it itself.
            FragmentUnlockC31Binding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false) as FragmentUnlockC31Binding
        }
    }

    /**
     * Only the bottom inset is applied as padding here. Left and right are ignored, and the root's
     * other paddings are kept.
     */
    override fun applyWindowInsets(left: Int, top: Int, right: Int, bottom: Int) {
        val rootView: View = (viewBinding!! as FragmentUnlockC31Binding).root
        rootView.setPadding(
            rootView.paddingLeft,
            rootView.paddingTop,
            rootView.paddingRight,
            bottom,
        )
        kotlinx.coroutines.a_2.U((viewBinding!! as FragmentUnlockC31Binding).btnClose, null, top, null, null, 13)
    }
}
