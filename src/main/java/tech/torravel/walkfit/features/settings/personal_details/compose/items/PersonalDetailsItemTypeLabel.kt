/*
 * Maps each personal-details row type to the text shown as its label. A when expression picks a
 * string resource for the type, and the composable then resolves that resource to a String.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.walkfit.weightloss.steptracker.pedometer.R

@Composable
fun PersonalDetailsItemType.toLabel(): String {
    // The when is used as a value and has no else branch, so it must cover every
    // PersonalDetailsItemType; adding a new type stops compilation until it gets a label here.
    val stringRes = when (this) {
        PersonalDetailsItemType.StepGoal -> R.string.personal_details_step_goal
        PersonalDetailsItemType.Height -> R.string.personal_details_height
        PersonalDetailsItemType.Weight -> R.string.personal_details_weight
        PersonalDetailsItemType.TargetWeight -> R.string.personal_details_target_weight
        PersonalDetailsItemType.Gender -> R.string.personal_details_gender
        PersonalDetailsItemType.Age -> R.string.personal_details_age
        PersonalDetailsItemType.Units -> R.string.personal_details_units
        PersonalDetailsItemType.FitnessLevel -> R.string.personal_details_fitness_level
        PersonalDetailsItemType.PersonalGoals -> R.string.personal_details_personal_goals
        PersonalDetailsItemType.Delete -> R.string.personal_details_delete_data
        PersonalDetailsItemType.Download -> R.string.personal_details_download_data
        PersonalDetailsItemType.Name -> R.string.personal_details_name
    }
    // stringResource reads the resources of the current composition, so this can only be called
    // from composable code and the label follows the active configuration.
    return stringResource(id = stringRes)
}
