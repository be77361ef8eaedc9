/*
 * Shows the B variant of the upgrade-plan paywall. The Hilt fragment renders nothing unless the
 * payment state, its first plan and a nav controller holder are all available, then passes them
 * with upgrade and back callbacks to UpgradePlanBScreen. That screen keeps the latest callbacks in
 * updated states, adds a terms-link opener and fills a Scaffold through the top-bar and body
 * lambda factories. PlanComparison lays out GraphConstraintContent for the two plans in a
 * fixed-ratio ConstraintLayout.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.constraintlayout.compose.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.components_compose.Scaffold
import tech.torravel.walkfit.ui.payment.state.rememberUpgradePlanPaymentScreenState
import tech.torravel.fitapps_core_android.utils.UrlUtils
import tech.torravel.walkfit.core.extensions.addLanguageQuery

@AndroidEntryPoint
class UpgradePlanBFragment : Hilt_UpgradePlanBFragment() {

    @Composable
    override fun Content() {
        // Each early return leaves this composition empty: when there is no state, when the plans
        // list is empty, or when there is no nav controller holder.
        val state = rememberUpgradePlanPaymentScreenState() ?: return

        val plan = state.plans.getOrNull(0) ?: return
        val navControllerHolder = state.rememberNavControllerHolder() ?: return
        val dispatcher = activity?.onBackPressedDispatcher

        // The upgrade lambda is remembered per state and plan and calls changePlan with the plan's
        // value and 5. Back goes to the activity's dispatcher and does nothing when the fragment
        // has no activity.
        UpgradePlanBScreen(
            isLoading = state.isPlanChangeAllowed,
            currentPlan = navControllerHolder,
            newPlan = plan,
            onUpgrade = remember(state, plan) { { state.changePlan(plan.value, 5) } },
            onBack = { dispatcher?.onBackPressed() },
            Modifier,
        )
    }
}

@Composable
internal fun UpgradePlanBScreen(
    isLoading: Boolean,
    currentPlan: ImmutableHolder<Product>,
    newPlan: ImmutableHolder<Product.Subscription>,
    onUpgrade: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Holds the latest callbacks, so a recomposition with a new lambda is picked up without
    // rebuilding the Scaffold.
    val onUpgradeState = rememberUpdatedState(onUpgrade)
    val backClickState = rememberUpdatedState(onBack)
    val uriHandler = LocalUriHandler.current
    // The terms URL first gets a language query from addLanguageQuery and is then opened through
    // the platform URI handler.
    val onTermsState = rememberUpdatedState {
        uriHandler.openUri(UrlUtils.addLanguageQuery("https://legal.stepsapp.example/page/subscription-terms-android"))
    }
    Scaffold(
        modifier = modifier,
        topBar = { UpgradePlanBScreenTopBarLambda(backClickState)() }
    ) { paddings ->
        UpgradePlanBScreenLambda(currentPlan, newPlan, isLoading, onUpgradeState, onTermsState)(paddings)
    }
}

// Graph comparing the current plan with the upgraded one.
@Composable
internal fun PlanComparison(
    currentPlan: ImmutableHolder<Product>,
    newPlan: ImmutableHolder<Product.Subscription>,
    modifier: Modifier = Modifier
) {
    // Width fills the parent and height follows the ratio 1.4642857, so a graph 350dp wide is
    // about 239dp high.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.4642857f)
    ) {
        // The unchecked cast lets the subscription holder go where a holder of Product is
        // expected; generics are erased at run time, so the cast itself checks nothing.
        @Suppress("UNCHECKED_CAST")
        GraphConstraintContent(currentSubscription = currentPlan, newSubscription = newPlan as ImmutableHolder<Product>)
    }
}
