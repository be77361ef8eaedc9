/*
 * Builds the payment screen state for the internal-unlock and promo-unlock freemium paywalls. Each
 * composable takes the activity-scoped TestaniaViewModel and picks a flow that contains its own
 * screen type, preferring the main flow over the default flow. It returns null while no such flow
 * exists. Once a flow is found, its matching screen, the user state from MainViewModel and the
 * unlock trigger key go into rememberMutableWalkPaymentScreenState. That result is wrapped in
 * FreemiumPaymentScreenStateImpl together with the nav controller and an InAppPaymentViewModel.
 */
package tech.torravel.walkfit.ui.payment.state

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.combine
import tech.torravel.fitapps_compose_core.utils.navControllerHolder
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_core_android.extention.asActivity
import tech.torravel.walkfit.common.models.freemium.FreemiumUnlockTrigger
import tech.torravel.walkfit.models.testania.testania_screen.payment.internal_unlock.InternalUnlockTestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.promo_unlock.PromoUnlockTestaniaFlowScreen
import tech.torravel.walkfit.ui.main.MainViewModel
import tech.torravel.walkfit.ui.payment.freemium.promo_unlock.PromoUnlockViewModel
import tech.torravel.walkfit.ui.payment.state.app_payment.rememberMutableWalkPaymentScreenState
import tech.torravel.walkfit.ui.testania.TestaniaViewModel

/**
 * Returns null on any composition where neither the main nor the default flow holds an
 * InternalUnlockTestaniaFlowScreen.
 */
@Composable
fun rememberInternalUnlockPaymentScreenState(
    unlockTrigger: FreemiumUnlockTrigger
): FreemiumPaymentScreenState? {
    val context = LocalContext.current
    // Unkeyed remember does the activity lookup once per composition, and the cast throws if the
    // hosting activity is not a ComponentActivity.
    val mainActivity = remember { context.asActivity() as ComponentActivity }

    /**
     * TestaniaViewModel is scoped to the activity, not to the current navigation entry
     */
    val testaniaViewModel = viewModel<TestaniaViewModel>(
        viewModelStoreOwner = mainActivity,
        factory = mainActivity.defaultViewModelProviderFactory
    )

    // Unkeyed remember starts loadFlow once and keeps the same combined Flow instance, so
    // collectAsState does not resubscribe on every recomposition.
    val currentFlow = remember {
        testaniaViewModel.loadFlow()
        // The inner currentFlow parameter shadows the outer val and carries the latest defaultFlow
        // value.
        combine(testaniaViewModel.flow, testaniaViewModel.defaultFlow) { mainFlow, currentFlow ->

            // Try to return main flow
            if (mainFlow != null && mainFlow.data.any { it.screen is InternalUnlockTestaniaFlowScreen }) {
                // The main flow wins whenever it contains the internal-unlock screen, whatever the
                // default flow holds.
                return@combine mainFlow
            }

            // Try to return second flow
            var result = currentFlow

            // The default flow is loaded lazily. For example, if the main flow lacks the screen
            // and the default is null, it loads, waits on the job, then reads defaultFlow.value.
            // If that flow also lacks the screen, the result is null.
            if (result == null) {
                // Init second flow if need
                testaniaViewModel.apply {
                    loadDefaultFlow()
                    joinDefaultFlowJob()

                    result = defaultFlow.value
                }
            }

            return@combine result?.takeIf { it.data.any { screen -> screen.screen is InternalUnlockTestaniaFlowScreen } }
        }
    }
    // Repeats the combine's selection using current values, so the first composition can show a
    // flow without waiting for an emission. Unlike the combine, it never starts loading the
    // default flow.
    val initialFlow = testaniaViewModel.flow.value?.takeIf { result ->
        result.data.any { it.screen is InternalUnlockTestaniaFlowScreen }
    } ?: testaniaViewModel.defaultFlow.value?.takeIf { result ->
        result.data.any { it.screen is InternalUnlockTestaniaFlowScreen }
    }

    // Returning here skips the remaining composable calls for this composition until a qualifying
    // flow is emitted.
    val testaniaFlow = currentFlow.collectAsState(initialFlow).value ?: return null

    val paymentViewModel = hiltViewModel<InAppPaymentViewModel>()
    val mainViewModel = viewModel<MainViewModel>(
        viewModelStoreOwner = mainActivity,
        factory = mainActivity.defaultViewModelProviderFactory
    )

    val testaniaUser = mainViewModel.userState.collectAsState()
    val navController by navControllerHolder()
    val userParam = testaniaUser.value

    // testaniaFlow already passed the same screen check, so firstOrNull finds a match. Keying on
    // testaniaFlow re-picks the screen when another flow is selected.
    val arguments = remember(testaniaFlow) {
        testaniaFlow.data.firstOrNull { screen ->
            screen.screen is InternalUnlockTestaniaFlowScreen
        } ?: error("Can't find ${InternalUnlockTestaniaFlowScreen::class} screen in flow")
    }
    // The trigger key travels as an extra parameter, and isSubscriptionActive is fixed to true for
    // this paywall.
    val appPaymentScreenState = rememberMutableWalkPaymentScreenState(
        abTestName = testaniaFlow.flowName,
        screen = arguments,
        fields = userParam,
        isSubscriptionActive = true,
        extraParams = persistentMapOf("trigger" to unlockTrigger.key)
    )

    // The state object is rebuilt only when one of these three keys changes. A changed context or
    // paymentViewModel alone does not rebuild it.
    return remember(mainViewModel, navController, appPaymentScreenState) {
        FreemiumPaymentScreenStateImpl(
            context = context,
            navController = navController,
            paymentViewModel = paymentViewModel,
            paymentScreenState = appPaymentScreenState
        )
    }
}

/**
 * Same selection as the internal-unlock variant, but it looks for PromoUnlockTestaniaFlowScreen
 * and also records that the promo was shown.
 */
@Composable
fun rememberPromoUnlockPaymentScreenState(
    unlockTrigger: FreemiumUnlockTrigger
): FreemiumPaymentScreenState? {
    val promoViewModel = viewModel<PromoUnlockViewModel>()

    val context = LocalContext.current
    val mainActivity = remember { context.asActivity() as ComponentActivity }

    /**
     * TestaniaViewModel is scoped to the activity, not to the current navigation entry
     */
    val testaniaViewModel = viewModel<TestaniaViewModel>(
        viewModelStoreOwner = mainActivity,
        factory = mainActivity.defaultViewModelProviderFactory
    )

    // This is registered before the flow is resolved, so markPromoUnlockShown runs even on
    // compositions that later return null.
    SideKeyEffect(Unit) {
        promoViewModel.markPromoUnlockShown()
    }

    val currentFlow = remember {
        testaniaViewModel.loadFlow()
        // Same main-first, then default selection as above, checking for the promo screen type.
        combine(testaniaViewModel.flow, testaniaViewModel.defaultFlow) { mainFlow, currentFlow ->

            // Try to return main flow
            if (mainFlow != null && mainFlow.data.any { it.screen is PromoUnlockTestaniaFlowScreen }) {
                return@combine mainFlow
            }

            // Try to return second flow
            var result = currentFlow

            if (result == null) {
                // Init second flow if need
                testaniaViewModel.apply {
                    loadDefaultFlow()
                    joinDefaultFlowJob()

                    result = defaultFlow.value
                }
            }

            return@combine result?.takeIf { it.data.any { screen -> screen.screen is PromoUnlockTestaniaFlowScreen } }
        }
    }

    // Synchronous starting value so the promo paywall can render immediately when a loaded flow
    // already qualifies.
    val initialFlow = testaniaViewModel.flow.value?.takeIf { result ->
        result.data.any { it.screen is PromoUnlockTestaniaFlowScreen }
    } ?: testaniaViewModel.defaultFlow.value?.takeIf { result ->
        result.data.any { it.screen is PromoUnlockTestaniaFlowScreen }
    }

    val testaniaFlow = currentFlow.collectAsState(initialFlow).value ?: return null

    val paymentViewModel = hiltViewModel<InAppPaymentViewModel>()
    val mainViewModel = viewModel<MainViewModel>(
        viewModelStoreOwner = mainActivity,
        factory = mainActivity.defaultViewModelProviderFactory
    )

    val testaniaUser = mainViewModel.userState.collectAsState()
    val navController by navControllerHolder()
    val userParam = testaniaUser.value

    // Keyed on the flow so a newly selected flow picks its own promo screen.
    val arguments = remember(testaniaFlow) {
        testaniaFlow.data.firstOrNull { screen ->
            screen.screen is PromoUnlockTestaniaFlowScreen
        } ?: error("Can't find ${PromoUnlockTestaniaFlowScreen::class} screen in flow")
    }
    val appPaymentScreenState = rememberMutableWalkPaymentScreenState(
        abTestName = testaniaFlow.flowName,
        screen = arguments,
        fields = userParam,
        isSubscriptionActive = true,
        extraParams = persistentMapOf("trigger" to unlockTrigger.key)
    )
    return remember(mainViewModel, navController, appPaymentScreenState) {
        FreemiumPaymentScreenStateImpl(
            context = context,
            navController = navController,
            paymentViewModel = paymentViewModel,
            paymentScreenState = appPaymentScreenState
        )
    }
}
