/*
 * Shows the email-subscription onboarding step as Compose content in a fragment, where the user
 * picks a yes or no incentive option. EmailSubscriptionViewModel holds the selection, and its
 * selectedOption and showIncentiveOption flows drive the screen through collectAsState. Two
 * effects collect from that model: goToNextScreenEffect advances the activity-scoped
 * OnBoardingViewModel, and effect opens an error dialog when a_2.B accepts the emitted value. Back
 * presses are consumed.
 */
package tech.torravel.walkfit.ui.onboarding.email.subscription

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint
import dialogs.showErrorDialog
import fragments.InfoFragment
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.a_2
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import screens.EmailSubscriptionScreen
import tech.torravel.walkfit.ui.onboarding.OnBoardingViewModel

@AndroidEntryPoint
class EmailSubscriptionFragment : InfoFragment() {

    @Composable
    override fun ScreenContent() {
        // Swallows back presses on this screen
        BackHandler {}

        val viewModel: EmailSubscriptionViewModel = viewModel()

        // requireActivity() shares the onboarding model with the other steps; it throws if the
        // fragment is not attached to an activity.
        val onBoardingViewModel = viewModel<OnBoardingViewModel>(
            viewModelStoreOwner = requireActivity(),
        )

        LaunchedEffect(key1 = Unit) {
            launch(EmptyCoroutineContext) {
                viewModel.goToNextScreenEffect.collect {
                    // Stops handling an emission once the effect's coroutine has been cancelled,
                    // so no navigation follows leaving the screen.
                    currentCoroutineContext().ensureActive()
                    onBoardingViewModel.nextScreen()
                }
            }
        }

        val context = LocalContext.current

        // Kept separate from the navigation collector so error handling and advancing run
        // independently.
        LaunchedEffect(key1 = Unit) {
            viewModel.effect.collect { effect ->
                if (a_2.B(effect)) {
                    showErrorDialog(context, ErrorDialogAction(viewModel))
                }
            }
        }

        a_2.f(Unit) {
            viewModel.logScreenView()
        }

        val selectedOption = viewModel.selectedOption.collectAsState()
        val showIncentiveOption = viewModel.showIncentiveOption.collectAsState()

        // The callback turns the Boolean into "yes" or "no" for logging first, then stores the
        // choice, so each tap is both logged and applied.
        EmailSubscriptionScreen(
            showIncentiveOption = showIncentiveOption.value,
            selectedIncentiveOption = selectedOption.value,
            onIncentiveOptionSelected = { showIncentive: Boolean ->
                val selectedOptionText =
                    if (showIncentive) "yes" else "no"
                viewModel.logOptionChosen(selectedOptionText)

                viewModel.setIncentiveOption(show = showIncentive)
            },
        )
    }
}
