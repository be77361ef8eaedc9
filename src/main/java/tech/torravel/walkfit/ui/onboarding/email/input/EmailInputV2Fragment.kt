/*
 * Hosts the Compose email-input onboarding step inside a fragment and connects its Hilt-provided
 * EmailInputViewModel to the activity-scoped OnBoardingViewModel. Each goToNextScreenEffect
 * emission clears keyboard focus and then asks the shared onboarding model to advance, so that
 * model decides which screen follows. Back presses are consumed, so going back does not leave this
 * step.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import base.MviComposeFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.a_2
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import screens.EmailInputScreen
import tech.torravel.walkfit.ui.onboarding.OnBoardingViewModel

@AndroidEntryPoint
class EmailInputV2Fragment : MviComposeFragment() {

    @Composable
    override fun ScreenContent() {
        // Swallows back presses on this screen
        BackHandler {}

        val context = LocalContext.current
        // remember keeps this lookup from running again on every recomposition; the cast throws if
        // the result is not a ComponentActivity.
        val activity = remember { a_2.n(context) as ComponentActivity }
        // Scoping to the activity instead of the fragment gives every onboarding step the same
        // OnBoardingViewModel instance.
        val onBoardingViewModel = viewModel<OnBoardingViewModel>(
            viewModelStoreOwner = activity,
            factory = activity.defaultViewModelProviderFactory,
        )

        val viewModel = hiltViewModel<EmailInputViewModel>()

        val focusManager = LocalFocusManager.current

        // Keyed on Unit, so collection starts once when the screen enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(key1 = Unit) {
            launch(EmptyCoroutineContext) {
                viewModel.goToNextScreenEffect.collect {
                    currentCoroutineContext().ensureActive()
                    // Focus is released before navigating so the text field gives up the keyboard
                    // before the next step appears.
                    focusManager.clearFocus()
                    onBoardingViewModel.nextScreen()
                }
            }
        }

        EmailInputScreen(
            viewModel = viewModel,
        )
    }
}
