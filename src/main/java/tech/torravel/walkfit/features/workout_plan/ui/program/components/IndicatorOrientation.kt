package tech.torravel.walkfit.features.workout_plan.ui.program.components

/**
 * Gives the three orientation values passed to LevelIndicator in the previews.
 */
enum class IndicatorOrientation {
    Top, Center, Bottom
}
