/*
 * Draws the onboarding email entry screen and wires it to two view models. One is the
 * activity-scoped OnBoardingViewModel, shared with the other onboarding screens, and the other is
 * an EmailInputViewModel from the local store owner. Process state from the screen model drives
 * the form state and can open a dialog. A save event clears focus, shows a toast and navigates
 * onward. Skipping records the action and advances the shared screen index.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import dialog.showDialog
import form.EmailInputForm
import host.HostFragment
import tech.torravel.walkfit.components_compose.rememberEmailInputState
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import process.rememberInputStatus
import state.collectState
import state.collectStateWithLifecycle
import tech.torravel.walkfit.core_android.extensions.navigateSafely
import tech.torravel.walkfit.ui.onboarding.OnBoardingViewModel
import tech.torravel.fitapps_core_android.extention.showToast

@AndroidEntryPoint
class EmailInputFragment : HostFragment() {
    @Composable
    override fun ScreenContent() {
        // Back navigation is blocked on this screen
        BackHandler {}

        // Scoping to the activity gives the same instance that holds the flow, so currentScreen
        // and nextScreen act on shared progress.
        val navigationParentViewModel = viewModel<OnBoardingViewModel>(viewModelStoreOwner = requireActivity())
        val viewModel: EmailInputViewModel = viewModel<EmailInputViewModel>(
            viewModelStoreOwner = checkNotNull(value = LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
        )

        val state = viewModel.getState().collectStateWithLifecycle()
        val formState = rememberEmailInputState(rememberInputStatus(state.value))
        val context = LocalContext.current
        val focusManager = LocalFocusManager.current

        LaunchedEffect(Unit) {
            viewModel.getState().collect { processState ->
                if (kotlinx.coroutines.a_2.B(processState)) {
                    showDialog(context, EmailInputDialogAction(viewModel, formState))
                }
            }
        }
        // Keyed on the view model, so the same lambda instance is reused across recompositions.
        val onRefresh = remember(viewModel) { { viewModel.refresh() } }
        kotlinx.coroutines.a_2.f(Unit, onRefresh)
        LaunchedEffect(Unit) {
            launch {
                viewModel.emailSaved.collect {
                    // Stops before any UI work if the effect is being cancelled, so a late
                    // emission cannot navigate from a screen that is leaving.
                    currentCoroutineContext().ensureActive()
                    focusManager.clearFocus(force = false)
                    context.showToast(R.string.email_input_email_saved)
                    findNavController().navigateSafely(R.id.action_ob_email_subscription)
                }
            }
        }

        val showTooltip by viewModel.getShowToolTip().collectState()

        // With no keys, skippability is read once, on first composition; later changes to the flow
        // are not picked up here.
        val hasSkipButton = remember {
            navigationParentViewModel.currentScreen()?.isSkippable ?: false
        }

        // The skip callback only reports the action and moves the shared index. It does not
        // navigate here, unlike a saved email.
        EmailInputForm(
            state = formState,
            onSkip = {
                viewModel.onActionClick("skip")
                navigationParentViewModel.nextScreen()
            },
            onEmailInput = remember(viewModel) {
                { email: String -> viewModel.sendEmail(email, null) }
            },
            onPrivacyClick = remember(viewModel) { { viewModel.onActionClick("privacy") } },
            showTooltip = showTooltip,
            hasSkipButton = hasSkipButton
        )
    }
}
