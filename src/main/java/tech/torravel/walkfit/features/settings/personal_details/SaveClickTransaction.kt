/*
 * Decides what the save tap does by comparing the edited user from the view model's update helper
 * with its saved copy. If the plan changed enough, a plan-change alert effect goes through the
 * given state scope; otherwise the updates are saved at once.
 */
package tech.torravel.walkfit.features.settings.personal_details

import kotlin.math.abs
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEffect
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEvent
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsState

/**
 * Opens the dialog about plan changes if the step goal has changed by more than 500
 * or the fitness level or the personal goals have changed. Else it saves changes as regular
 */
private class SaveClickTransaction(
    private val viewModel: PersonalDetailsViewModel,
) {

    suspend operator fun invoke(
        stateScope: MviViewModel<PersonalDetailsState, PersonalDetailsEvent, PersonalDetailsEffect>.StateTransactionScope
    ) {
        val userFieldsUpdateHelper = viewModel.userFieldsUpdateHelper

        // A missing step goal counts as 0 on both sides, so a goal of 600 with none saved is a 600
        // change.
        val stepGoal = userFieldsUpdateHelper.getUser().stepGoal ?: 0
        val savedStepGoal = userFieldsUpdateHelper.savedUser.value?.stepGoal ?: 0

        when {
            // The gap must be strictly over 500: 8000 against 7400 gives 600 and shows the alert,
            // while 8000 against 7500 gives exactly 500 and saves. Goals are compared as hash
            // sets, so a reorder alone is no change.
            abs(stepGoal - savedStepGoal) > 500
                    || userFieldsUpdateHelper.getUser().fitnessLevel != userFieldsUpdateHelper.savedUser.value?.fitnessLevel
                    || userFieldsUpdateHelper.getUser().personalGoals?.toHashSet() != userFieldsUpdateHelper.savedUser.value?.personalGoals?.toHashSet() -> {

                val planType = viewModel.params?.type ?: PersonalDetailsParams.Type.Default
                val isWorkoutProgramEnabled = viewModel.isWorkoutProgramEnabled.firstNotNull()
                stateScope.sendEffect(PersonalDetailsEffect.ShowChangedPlanAlert(planType, isWorkoutProgramEnabled))
            }
            else -> viewModel.saveUserUpdates()
        }
    }
}
