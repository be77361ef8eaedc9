/*
 * Lists the kinds of personal detail rows; the names also serve as row keys.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.items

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
    Name;
}
