/*
 * Lists the kinds of rows on the personal details screen, and getTypeTitle maps each kind to its
 * localized title.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.R

/**
 * Constant names become the keys of the data rows through type.name, so renaming a constant
 * changes those keys.
 */
enum class PersonalDetailsItemType {
    StepGoal,
    Height,
    Weight,
    TargetWeight,
    Gender,
    Age,
    Units,
    FitnessLevel,
    PersonalGoals,
    Delete,
    Download,
    Name,
}

/**
 * The when has no else, so a new constant will not compile until it has a string here. Because
 * stringResource is composable, this can be called only during composition.
 */
@Composable
fun PersonalDetailsItemType.getTypeTitle(): String = stringResource(
    id = when (this) {
        PersonalDetailsItemType.StepGoal -> R.string.step_goal
        PersonalDetailsItemType.Height -> R.string.label_height_title
        PersonalDetailsItemType.Weight -> R.string.label_weight_title
        PersonalDetailsItemType.TargetWeight -> R.string.target_weight
        PersonalDetailsItemType.Gender -> R.string.common_gender
        PersonalDetailsItemType.Age -> R.string.label_age_title
        PersonalDetailsItemType.Units -> R.string.units
        PersonalDetailsItemType.FitnessLevel -> R.string.label_fitness_level_title
        PersonalDetailsItemType.PersonalGoals -> R.string.pers_goals
        PersonalDetailsItemType.Delete -> R.string.delete_text
        PersonalDetailsItemType.Download -> R.string.label_download_your_data
        PersonalDetailsItemType.Name -> R.string.label_name
    }
)
