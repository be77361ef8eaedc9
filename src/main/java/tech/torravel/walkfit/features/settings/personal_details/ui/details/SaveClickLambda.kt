/*
 * Handles a save tap. It checks whether the step goal, fitness level or goal set changed from the
 * helper's original user. If none changed, it saves straight away. Otherwise it sends an alert
 * effect carrying the screen type, Default when there are no params, and leaves saving to whatever
 * handles that effect.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details

import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.settings.personal_details.ui.PersonalDetailsParams
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsEffect
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsEvent
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsState

internal class SaveClickLambda(private val viewModel: PersonalDetailsViewModel) {
    suspend operator fun invoke(scope: MviViewModel<PersonalDetailsState, PersonalDetailsEvent, PersonalDetailsEffect>.ModificationScope) {
        val helper = viewModel.userFieldsUpdateHelper
        // Missing step goals count as 0, so null against 0 is not a change.
        val hasStepGoalChanges =
            (helper.mutableUser.stepsGoal ?: 0) != (helper.originalUser.value?.stepsGoal ?: 0)
        val hasFitnesssLevelChanges =
            helper.mutableUser.fitnessLevel != helper.originalUser.value?.fitnessLevel
        // Comparing as hash sets ignores order and duplicates. A null set against an empty set
        // still counts as a change.
        val hasGoalsChanges = helper.mutableUser.goals?.toHashSet() != helper.originalUser.value?.goals?.toHashSet()
        if (!hasStepGoalChanges && !hasFitnesssLevelChanges && !hasGoalsChanges) {
            // Returning here stops the alert from being sent when nothing relevant changed.
            viewModel.saveUserUpdates()
            return
        }
        scope.sendEffect(
            PersonalDetailsEffect.ShowChangedPlanAlert(
                viewModel.params?.type
                    ?: PersonalDetailsParams.Type.Default
            )
        )
    }
}
