package tech.torravel.walkfit.features.workout_plan.ui.program.components

/**
 * Gives the three state values passed to LevelIndicator in the previews.
 */
enum class IndicatorState {
    Inactive, Active, Done
}
