/*
 * A Hilt-injected bottom sheet that shows the personal plan info screen and, on close, follows the
 * action to the welcome destination.
 */
package tech.torravel.walkfit.ui.personal_plan.intro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.core_android.extensions.navigateSafe

@AndroidEntryPoint
class PersonalPlanInfoBottomSheet : Hilt_PersonalPlanInfoBottomSheet() {

    @Composable
    override fun ScreenContent() {
        val navControllerState = rememberNavControllerState()

        // Keyed on the state holder, so the callback is rebuilt only if it changes; reading value
        // at click time picks up the current controller.
        val onClose = remember(navControllerState) {
            { navControllerState.value.navigateSafe(R.id.action_personal_plan_intro_to_welcome) }
        }

        PersonalPlanInfoScreen(onClose)
    }
}
