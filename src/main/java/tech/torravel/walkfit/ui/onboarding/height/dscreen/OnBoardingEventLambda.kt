/*
 * Implements a no-argument callback that logs the values chosen on one onboarding step and then
 * ends that step, with caseIndex picking the step. Each branch reads userState, casts it to the
 * type that step stores, builds analytics pairs for trackContinueClick and then calls
 * finishStep(null), so the logged values are those present at the moment of the click. Index 2
 * expects an iterable of UserTag rather than a MutableUser. Every index above 3, and any negative
 * one, falls to the target-weight branch, and a state of the wrong type throws a
 * ClassCastException.
 */
package tech.torravel.walkfit.ui.onboarding.height.dscreen

import androidx.compose.runtime.MutableState
import tech.torravel.fitapps_core.extention.roundTo
import tech.torravel.walkfit.common.models.user.enums.UserTag
import tech.torravel.walkfit.domain.model.enums.WeightLossGroup
import tech.torravel.walkfit.models.user.MutableUser
import tech.torravel.walkfit.models.user.enums.BmiType
import tech.torravel.walkfit.ui.onboarding.utils.ObDFlowValuePickerUtils
import tech.torravel.walkfit.ui.onboarding.utils.OnBoardingActionDelegate

/**
 * Because it implements () -> Unit, an instance can be passed wherever a plain click callback is
 * expected; the state is star-projected because its value type depends on caseIndex.
 */
class OnBoardingEventLambda(
    val actionDelegate: OnBoardingActionDelegate,
    val userState: MutableState<*>,
    val caseIndex: Int
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val user = userState.value as MutableUser
                // The logged height is the default-filled heightCmOrDefault passed through
                // roundTo(1), not the raw height, which may be missing.
                val height = user.heightCmOrDefault.roundTo(1)
                actionDelegate.trackContinueClick(
                    "height" to height
                )
                actionDelegate.finishStep(null)
            }
            1 -> {
                val user = userState.value as MutableUser
                val stepGoal = user.stepsGoal
                actionDelegate.trackContinueClick(
                    "steps_goal" to stepGoal
                )
                actionDelegate.finishStep(null)
            }

            2 -> {
                // Here the state holds the selected tags instead of the user
                @Suppress("UNCHECKED_CAST")
                val tags = (userState.value as Iterable<UserTag>)
                    .map { it.key }
                actionDelegate.trackContinueClick(
                    "tags" to tags
                )
                actionDelegate.finishStep(null)
            }

            3 -> {
                val user = userState.value as MutableUser
                val height = user.height
                val weight = user.weight
                val isMale = user.isMale
                val units = user.unitsOrDefault
                // The raw height and weight go to computeBmi as they are, so the units and any
                // null values are left to it; the one bmi result feeds both the logged value and
                // the group lookup.
                val bmi =
                    ObDFlowValuePickerUtils.computeBmi(height, weight, units, isMale)
                actionDelegate.trackContinueClick(
                    "weight" to user.getWeightKgOrDefault().roundTo(1),
                    "bmi" to bmi.roundTo(1),
                    "bmi_group" to BmiType.fromBmi(bmi)?.key
                )
                actionDelegate.finishStep(null)
            }

            else -> {
                val user = userState.value as MutableUser
                val height = user.height
                val isMale = user.isMale
                val units = user.unitsOrDefault

                val bmi = ObDFlowValuePickerUtils.computeBmi(height, user.weight, units, isMale)

                val weight = user.weight
                // When no target is stored, a default built from weight, height, units and sex
                // takes its place, so the percentage below always has a target to work with.
                val targetWeight = user.targetWeight
                    ?: ObDFlowValuePickerUtils.getDefaultWeight(weight, height, units, isMale)

                // A missing current weight falls back to the ideal weight for the height, and that
                // height is itself defaulted by sex and units when it is absent.
                val currentWeight = weight
                    ?: ObDFlowValuePickerUtils.getIdealWeight(
                        height ?: ObDFlowValuePickerUtils.getDefaultHeight(isMale, units),
                        units
                    )

                // This is the share of the current weight to lose, truncated toward zero; for
                // example, a current weight of 80 and a target of 73 give 7*100/80 = 8.75, logged
                // as 8. A target above the current weight gives a negative value.
                val percent = ((currentWeight - targetWeight) * 100f / currentWeight).toInt()

                // The logged target comes from targetWeightKgOrDefault(1), not from the
                // targetWeight computed above, which feeds only the percentage; the same
                // percentage also picks the WeightLossGroup, whose key may be null.
                actionDelegate.trackContinueClick(
                    "target_weight" to user.targetWeightKgOrDefault(1).roundTo(1),
                    "bmi_group" to BmiType.fromBmi(bmi)?.key,
                    "weight_delta_percentage" to percent,
                    "weight_group" to WeightLossGroup.fromIndex(
                        percent
                    )?.key
                )
                actionDelegate.finishStep(null)
            }
        }
    }
}
