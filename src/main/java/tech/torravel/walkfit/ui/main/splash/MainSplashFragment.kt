/*
 * Fragment whose Compose content waits for the view model's welcome decision and then navigates to
 * the welcome or main-screen action. A spinner is drawn only while the view model flags that it is
 * asking its interactor.
 */
package tech.torravel.walkfit.ui.main.splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import tech.torravel.fitapps_compose_core.utils.rememberNavController
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.navigateIfExists

@AndroidEntryPoint
class MainSplashFragment : Hilt_MainSplashFragment() {

    @Composable
    override fun ScreenContent() {
        val viewModel: MainSplashViewModel = hiltViewModel()
        val navController = rememberNavController()
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(key1 = lifecycleOwner) {
            // Collection restarts on each resume and stops below that state, so navigation happens
            // only while the screen is in front.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The state flow starts as null before any answer exists, and filterNotNull skips
                // that value.
                viewModel.needToShowWelcomeScreen.filterNotNull().collect { showWelcome ->
                    val action = if (showWelcome) {
                        R.id.actionShowWelcome
                    } else {
                        R.id.actionOpenMainScreen
                    }
                    navController.navigateIfExists(action)
                }
            }
        }
        val showWelcomeScreenVisible = viewModel.showWelcomeStateFlow.collectAsState().value
        // Nothing is drawn when a saved answer was used, or before the interactor path sets the
        // flag.
        if (!showWelcomeScreenVisible) {
            return
        }
        SplashContent()
    }
}
