/*
 * Ties the onboarding unlock payment screen to sign-up. It merges sign-up and billing progress
 * into the screen's loading flag, and turns a successful purchase into a sign-up that waits for
 * purchase validation. A successful restore or sign-up result is then routed onward through the
 * navigator. Every collector is launched on the payment state's coroutine scope during
 * construction, so each lives as long as that scope. Construction also installs a skip action and,
 * where the screen permits back press, a pending dialog.
 */
package tech.torravel.walkfit.ui.payment.state

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseResult
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseValidationResult
import tech.torravel.fitapps_billing.domain.model.restore.RestoreResult
import tech.torravel.walkfit.core.extensions.toAppError
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.models.remote_configs.enums.SignUpEmailState
import tech.torravel.walkfit.models.testania.ScreenData
import tech.torravel.walkfit.models.testania.testania_screen.navigation.OnBoardingNavigationScreen
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.inner.InnerOnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentTestaniaFlowScreen
import tech.torravel.walkfit.models.user.enums.GuidesPurchaseType
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.navigation.OnBoardingScreenNavigator
import tech.torravel.walkfit.ui.payment.state.app_payment.MutableWalkPaymentScreenState

@Stable
internal class OnboardingUnlockPaymentScreenState(
    val navigator: OnBoardingScreenNavigator,
    val signUpViewModel: SignUpViewModel,
    paymentScreenState: MutableWalkPaymentScreenState,
    val title: AnnotatedString?,
    val remoteConfigsProvider: RemoteConfigsProvider
) : BaseUnlockPaymentScreenState(paymentScreenState) {
    /**
     * Shows exactly the title passed in, so the text is null when no title was given.
     */
    override val formattedText: AnnotatedString? get() = title

    init {
        // processing while signing up or purchasing
        paymentScreenState.coroutineScope.launch {
            // Loading turns on at once when either source is busy, but turns off only after 300 ms
            // of continuous idle. This keeps the flag from flickering in the gap between a
            // purchase ending and sign-up starting.
            combine(
                signUpViewModel.isLoading,
                paymentScreenState.billingViewModel.isProcessingFlow()
            ) { loading, purchasing ->
                loading || purchasing
            }
                .debounce { isProcessing -> if (isProcessing) 0L else 300L }
                .collect { isProcessing ->
                    currentCoroutineContext().ensureActive()
                    paymentScreenState.isLoading = isProcessing
                }
        }

        // successful purchase -> sign up
        paymentScreenState.coroutineScope.launch {
            paymentScreenState.events.collect { purchaseResult ->
                currentCoroutineContext().ensureActive()
                if (purchaseResult is PurchaseResult.Success) {
                    // The sign-up result collector below reads this flag back. It is how a
                    // purchase-driven sign-up is told apart from other sign-up results.
                    signUpViewModel.isLoading.value = true
                    // The block passed to signUp starts purchase validation, then suspends until
                    // navigationEvents yields a PurchaseValidationResult.Success. Any other events
                    // are skipped by first.
                    signUpViewModel.signUp {
                        paymentScreenState.billingViewModel.validatePurchases()
                        paymentScreenState.navigationEvents
                            .first { it is PurchaseValidationResult.Success }
                    }
                }
            }
        }

        //restore successful
        paymentScreenState.coroutineScope.launch {
            // Restore outcomes arrive on the errors flow, so each item is checked by the type of
            // its result.
            paymentScreenState.errors.collect {
                currentCoroutineContext().ensureActive()
                // After a successful restore, the flow-finished listener is cleared so no finish
                // callback fires from this screen.
                if (it.result is RestoreResult.Success) {
                    signUpViewModel.restoreSuccess()
                    navigator.setOnFlowFinishedListener(null)
                }
            }
        }

        // next screen - on success
        paymentScreenState.coroutineScope.launch {
            signUpViewModel.signUpResultsFlow.collect { user ->
                currentCoroutineContext().ensureActive()
                // A user who owns the ALL guides type is sent back to the guides payment screen.
                // The loading check below still runs afterwards.
                if (user.guidesPurchased?.contains(GuidesPurchaseType.ALL) == true) {
                    navigator.popBackStackTo(GuidesPaymentTestaniaFlowScreen::class)
                }
                // next screen - on success if it was PURCHASE
                if (signUpViewModel.isLoading.value) {
                    // runCatching absorbs any failure while reading remote configs or navigating,
                    // so the listener is still cleared afterwards. For example, SHOW_SKIP opens
                    // EMAIL_START as skippable, any other non-OFF value opens it as not skippable,
                    // and OFF navigates nowhere.
                    runCatching {
                        val remoteConfigs = remoteConfigsProvider.observeNonNullRemoteConfigs().first()

                        remoteConfigs.signUpEmail.let { signUpEmailState ->
                            if (signUpEmailState != SignUpEmailState.OFF) {
                                val screenData = ScreenData.create(
                                    screen = InnerOnBoardingTestaniaFlowScreen.EMAIL_START,
                                    isSkippable = signUpEmailState == SignUpEmailState.SHOW_SKIP
                                )
                                navigator.navigateToScreen(screenData)
                            }
                        }
                    }
                }

                // Runs for every sign-up result, whichever branches above were taken.
                navigator.setOnFlowFinishedListener(null)
            }
        }

        // display error on login
        paymentScreenState.handleErrors(signUpViewModel.errorFlow.filterNotNull().map { (it as? Exception ?: Exception(it)).toAppError() })

        // set skip action
        paymentScreenState.fallbackSkipAction = OnboardingUnlockAction(this)

        // back press action for screens that allow it
        val screen = paymentScreenState.screen.screen
        // Only onboarding navigation screens that report back press as enabled get the next-action
        // dialog queued. All other screens leave pendingDialog untouched.
        if (screen is OnBoardingNavigationScreen && screen.isBackPressEnabled()) {
            paymentScreenState.pendingDialog.value = OnboardingUnlockNextAction(this)
        }
    }
}
