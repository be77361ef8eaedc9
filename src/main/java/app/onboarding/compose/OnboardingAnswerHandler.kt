/*
 * Turns the value picked on one onboarding question screen into a stored user answer and an
 * analytics event. The object is itself the callback, a function from Any to Unit. The index is
 * fixed when the object is built and picks which question the object serves, so the runtime type
 * expected for value differs from one index to the next. Each branch casts value and hands it to
 * the view model, either through a dedicated setter or by saving a changed copy of mutableUser. It
 * then reports the answer through the delegate under a string label and calls
 * setOnFlowFinishedListener(null).
 */
package app.onboarding.compose

import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.models.user.FitnessLevelAnswer
import tech.torravel.walkfit.models.user.enums.HappyWeightFeedback
import tech.torravel.walkfit.models.user.enums.MealsFeedback
import tech.torravel.walkfit.models.user.enums.SleepTime
import tech.torravel.walkfit.models.user.enums.WaterConsumption
import tech.torravel.walkfit.models.user.enums.body_type.ActualBodyType
import tech.torravel.walkfit.models.user.enums.body_type.TargetBodyType
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.OnBoardingActionDelegate

/**
 * Holds no state beyond its three constructor values, so one instance can be invoked again and
 * again, and each call re-reads viewModel.mutableUser for the current answers.
 */
class OnboardingAnswerHandler(
    val viewModel: SignUpViewModel,
    val actionDelegate: OnBoardingActionDelegate,
    val index: Int
) : (Any) -> Unit {

    /**
     * value must be of the type its branch casts to, or the cast throws ClassCastException before
     * anything is stored or tracked; for example, index 4 given a Gender value fails at the cast.
     */
    override fun invoke(value: Any) {
        when (index) {
            // Indices 0 and 1 both take a FitnessLevelAnswer and differ only in the string key
            // passed to setFitnessAnswer and to tracking, so one answer type serves two questions.
            0 -> {
                val answer = value as FitnessLevelAnswer
                viewModel.setFitnessAnswer("flight_of_stairs", answer)
                actionDelegate.trackContinueClick(
                    "flight_of_stairs" to answer.key,
                )
                // Every branch ends the same way: store the answer, track the continue click with
                // the answer's key, then go on to the next screen.
                actionDelegate.setOnFlowFinishedListener(null)
            }

            1 -> {
                val answer = value as FitnessLevelAnswer
                viewModel.setFitnessAnswer("time_walking", answer)
                actionDelegate.trackContinueClick(
                    "time_walking" to answer.key,
                )
                actionDelegate.setOnFlowFinishedListener(null)
            }

            2 -> {
                val bodyType = value as ActualBodyType
                // saveUser is called only when the pick differs from what mutableUser already
                // holds, so choosing the same body type again skips the save but still tracks the
                // click; the copy changes just this one field.
                if (bodyType != viewModel.mutableUser.actualBodyType) {
                    viewModel.saveUser(
                        viewModel.mutableUser.copy(actualBodyType = bodyType),
                    )
                }

                actionDelegate.trackContinueClick(
                    "actual_body_type" to bodyType.key,
                )
                actionDelegate.setOnFlowFinishedListener(null)
            }

            3 -> {
                val bodyType = value as TargetBodyType
                if (bodyType != viewModel.mutableUser.targetBodyType) {
                    viewModel.saveUser(
                        viewModel.mutableUser.copy(targetBodyType = bodyType),
                    )
                }

                actionDelegate.trackContinueClick(
                    "target_body" to bodyType.key,
                )
                actionDelegate.setOnFlowFinishedListener(null)
            }

            // Fitness level and gender go through their own view-model setters with no equality
            // check here, so the setter runs even when the value has not changed.
            4 -> {
                val fitnessLevel = value as FitnessLevel
                viewModel.setFitnessLevel(fitnessLevel)
                actionDelegate.trackContinueClick(
                    "fitness_level" to fitnessLevel.key,
                )
                actionDelegate.setOnFlowFinishedListener(null)
            }

            5 -> {
                val gender = value as Gender
                viewModel.setGender(gender)
                actionDelegate.trackContinueClick(
                    "gender" to gender.key,
                )
                actionDelegate.setOnFlowFinishedListener(null)
            }

            6 -> {
                val happyWeight = value as HappyWeightFeedback
                if (happyWeight != viewModel.mutableUser.happyWeightFeedback) {
                    viewModel.saveUser(
                        viewModel.mutableUser.copy(happyWeightFeedback = happyWeight),
                    )
                }

                actionDelegate.trackContinueClick(
                    "happy_weight" to happyWeight.key,
                )
                actionDelegate.setOnFlowFinishedListener(null)
            }

            7 -> {
                val mealsFeedback = value as MealsFeedback
                if (mealsFeedback != viewModel.mutableUser.mealsFeedback) {
                    viewModel.saveUser(
                        viewModel.mutableUser.copy(mealsFeedback = mealsFeedback),
                    )
                }

                actionDelegate.trackContinueClick(
                    "meals" to mealsFeedback.key,
                )
                actionDelegate.setOnFlowFinishedListener(null)
            }

            8 -> {
                val sleepTime = value as SleepTime
                if (sleepTime != viewModel.mutableUser.sleepTime) {
                    viewModel.saveUser(
                        viewModel.mutableUser.copy(sleepTime = sleepTime),
                    )
                }

                actionDelegate.trackContinueClick(
                    "sleep" to sleepTime.key,
                )
                actionDelegate.setOnFlowFinishedListener(null)
            }

            else -> {
                // This catch-all branch covers index 9 and also any index not listed above, such
                // as 10 or -1, so a screen built with such an index must pass a WaterConsumption
                // or the cast throws.
                val consumption = value as WaterConsumption
                if (consumption != viewModel.mutableUser.waterConsumption) {
                    viewModel.saveUser(
                        viewModel.mutableUser.copy(waterConsumption = consumption),
                    )
                }

                actionDelegate.trackContinueClick(
                    "water" to consumption.key,
                )
                actionDelegate.setOnFlowFinishedListener(null)
            }
        }
    }
}
