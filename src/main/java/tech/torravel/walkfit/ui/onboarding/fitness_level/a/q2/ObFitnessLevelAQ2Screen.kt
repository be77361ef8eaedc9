/*
 * Shows the stairs question of the fitness-level flow by passing four fixed answer cards to
 * FitnessLevelAScreenContent. The current selection is read from the shared SignUpViewModel's user
 * flow under the "flight_of_stairs" key. A tap writes back under that same key, and the view
 * model's new user state re-renders the highlighted card. Taps go through a debounce wrapper
 * before they reach the view model.
 */
package tech.torravel.walkfit.ui.onboarding.fitness_level.a.q2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.collections.immutable.persistentMapOf
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_core_android.extention.toAppCompatActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.models.user.FitnessLevelAnswer
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.fitness_level.a.FitnessLevelAScreenContent
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.items.TitleDescriptionItemData

@Composable
fun FitnessLevelAq2Screen(
    modifier: Modifier = Modifier,
    // The view model is shared with the hosting activity
    model: SignUpViewModel = LocalContext.current.let { context ->
        val activity = remember { context.toAppCompatActivity() as ComponentActivity }
        // Scoping the view model to the activity rather than to this composable makes every screen
        // that does the same get one shared SignUpViewModel instance.
        viewModel<SignUpViewModel>(activity)
    },
) {
    val delegate = rememberOnBoardingActionDelegate()
    // Recomposes whenever the view model emits a new user, which is how a stored answer becomes
    // the highlighted card.
    val user by model.mutableUserFlow.collectAsState()

    // The map is built only once because its entries never change, and its insertion order is the
    // order the cards appear on screen.
    val items = remember {
        persistentMapOf<FitnessLevelAnswer, TitleDescriptionItemData>(
            FitnessLevelAnswer.AQ2.NO_TALK to TitleDescriptionItemData(
                titleRes = R.string.app_no_can_talk,
            ),
            FitnessLevelAnswer.AQ2.OUT_OF_BREATH to TitleDescriptionItemData(
                titleRes = R.string.app_out_of_breath,
            ),
            FitnessLevelAnswer.AQ2.ONE_FLIGHT to TitleDescriptionItemData(
                titleRes = R.string.app_one_flight,
            ),
            FitnessLevelAnswer.AQ2.SEVERAL_FLIGHTS to TitleDescriptionItemData(
                titleRes = R.string.app_several_flights,
            )
        )
    }

    // The as? cast turns a missing key, a null map or a value of another type into null, which
    // leaves every card unselected.
    FitnessLevelAScreenContent(
        titleRes = R.string.app_which_describes_best,
        answers = items,
        answer = user.fitnessLevelAnswers?.get("flight_of_stairs") as? FitnessLevelAnswer,
        onAnswerClick = rememberDebounceAction<FitnessLevelAnswer>(
            remember(model, delegate) {
                { answer: FitnessLevelAnswer ->
                    model.setFitnessAnswer("flight_of_stairs", answer)
                    // This runs only after the answer has been stored, and it then sets the
                    // delegate's flow-finished listener to null.
                    delegate.setOnFlowFinishedListener(null)
                }
            }
        ),
        modifier = modifier,
    )
}
