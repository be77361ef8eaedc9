/*
 * Configures the onboarding guides payment screen, whose payment availability follows the
 * guidesEnabled flag, and launches its work in the shared screen scope. Each guides view model
 * event sends the onboarding navigator to the two email screens and places guides email data after
 * the current screen. It then sets the flow-finished listener to null. When the current screen
 * allows back presses, a pending dialog action is queued, while a skip fallback action is set in
 * every case.
 */
package tech.torravel.walkfit.ui.payment.state

import androidx.compose.runtime.Stable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core_android.data_store.readValue
import tech.torravel.walkfit.models.testania.ScreenData
import tech.torravel.walkfit.models.testania.testania_screen.navigation.OnBoardingNavigationScreen
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.inner.InnerOnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.ui.onboarding.navigation.OnBoardingScreenNavigator
import tech.torravel.walkfit.ui.payment.guides.GuidesPaymentViewModel
import tech.torravel.walkfit.ui.payment.state.app_payment.MutableWalkPaymentScreenState

@Stable
internal class OnBoardingGuidesPaymentScreenState(
    val guidesEnabled: Boolean,
    val navigator: OnBoardingScreenNavigator,
    val guidesViewModel: GuidesPaymentViewModel,
    paymentScreenState: MutableWalkPaymentScreenState,
) : BaseGuidesPaymentScreenState(guidesViewModel, paymentScreenState) {

    /**
     * Payment availability comes only from the constructor flag, not from billing state.
     */
    override val isPaymentAvailable: Boolean
        get() = guidesEnabled

    init {
        paymentScreenState.coroutineScope.launch {
            // Stores a default when the flag has never been set
            if (guidesViewModel.isUserPastGuidesPaymentScreenInteractor.prefsManager.isUserPastGuidesPaymentScreen.readValue() == null) {
                guidesViewModel.setUserPastGuidesPaymentScreen(false)
            }
        }

        paymentScreenState.coroutineScope.launch {
            guidesViewModel.events.collect {
                currentCoroutineContext().ensureActive()
                navigator.navigateToScreens(
                    InnerOnBoardingTestaniaFlowScreen.EMAIL_START,
                    InnerOnBoardingTestaniaFlowScreen.EMAIL_INPUT_V2,
                )
                // Uses the current payment screen as the anchor, so the guides email data follows
                // it in the navigator.
                navigator.updateScreenData(
                    after = paymentScreenState.screen.screen,
                    screen = ScreenData.create(
                        screen = InnerOnBoardingTestaniaFlowScreen.GUIDES_EMAIL
                    )
                )
                navigator.setOnFlowFinishedListener(null)
            }
        }

        val navigationScreen = paymentScreenState.screen.screen as? OnBoardingNavigationScreen
        // A screen that is not an onboarding navigation screen casts to null, so no dialog is
        // queued.
        if (navigationScreen != null && navigationScreen.isBackPressEnabled()) {
            paymentScreenState.pendingDialog.value = OnBoardingGuidesAction(this)
        }
        // Set unconditionally, unlike the dialog above.
        paymentScreenState.fallbackSkipAction = OnBoardingGuidesSkipAction(this)
    }
}
