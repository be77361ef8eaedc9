package tech.torravel.walkfit.ui.workouts.model

/**
 * Type of selected tab in the Workouts screen.
 *
 * Used to determine which tab is currently active in the [WorkoutsState].
 */
enum class WorkoutTabType {
    /**
     * There are exactly two tabs, and selectedTabType always holds one of them.
     */
    Workouts, Challenges
}
