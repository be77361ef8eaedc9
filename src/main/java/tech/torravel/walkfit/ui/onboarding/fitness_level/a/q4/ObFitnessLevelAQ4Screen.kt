/*
 * Renders one single-choice question of the fitness quiz from a fixed answer map and the user's
 * stored answers. The highlighted answer is read back from the user's fitnessLevelAnswers under
 * the question key, so it changes only after the model stores a click. A click stores the answer
 * through the shared SignUpViewModel and clears the flow-finished listener.
 */
package tech.torravel.walkfit.ui.onboarding.fitness_level.a.q4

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

/**
 * Fitness level question 4 of the A version: how long the user walks a day, stored under
 * "time_walking" like question 2 stores "flight_of_stairs".
 */
@Composable
fun ObFitnessLevelAQ4Screen(
    modifier: Modifier = Modifier,
    // The view model is shared with the hosting activity
    model: SignUpViewModel = LocalContext.current.let { context ->
        val activity = remember { context.toAppCompatActivity() as ComponentActivity }
        // Activity scope gives every onboarding screen the same SignUpViewModel, so the answer
        // stored here is seen by later screens.
        viewModel<SignUpViewModel>(activity)
    },
) {
    val delegate = rememberOnBoardingActionDelegate()
    // Recomposes on every user emission; this is how a stored answer becomes the highlighted one.
    val user by model.mutableUserFlow.collectAsState()

    // Shown in the answers' order, from the least walking to the most.
    val items = remember {
        // Built once and held by remember; a persistent map is immutable, so recompositions reuse
        // the same instance.
        persistentMapOf<FitnessLevelAnswer, TitleDescriptionItemData>(
            FitnessLevelAnswer.AQ4.LESS_20_MIN to TitleDescriptionItemData(
                titleRes = R.string.fitness_level_a_q4_answer_less20min,
            ),
            FitnessLevelAnswer.AQ4.LESS_1_HOUR to TitleDescriptionItemData(
                titleRes = R.string.fitness_level_a_q4_answer_less1hour,
            ),
            FitnessLevelAnswer.AQ4.LESS_2_HOURS to TitleDescriptionItemData(
                titleRes = R.string.fitness_level_a_q4_answer_less2hours,
            ),
            FitnessLevelAnswer.AQ4.MORE_2_HOURS to TitleDescriptionItemData(
                titleRes = R.string.fitness_level_a_q4_answer_more2hours,
            ),
        )
    }

    // The as? cast yields null when no answer is stored or the value isn't a FitnessLevelAnswer,
    // and then nothing is selected; the click lambda is rebuilt only when model or delegate
    // change.
    FitnessLevelAScreenContent(
        titleRes = R.string.fitness_level_a_q4_title,
        answers = items,
        answer = user.fitnessLevelAnswers?.get(FitnessLevelAnswer.AQ4.QUESTION_KEY) as? FitnessLevelAnswer,
        onAnswerClick = rememberDebounceAction<FitnessLevelAnswer>(
            remember(model, delegate) {
                { answer: FitnessLevelAnswer ->
                    model.setFitnessAnswer(FitnessLevelAnswer.AQ4.QUESTION_KEY, answer)
                    // Null clears any listener the delegate held; unlike ObFitnessLevelScreen, no
                    // continue click is tracked for this question.
                    delegate.setOnFlowFinishedListener(null)
                }
            }
        ),
        modifier = modifier,
    )
}
