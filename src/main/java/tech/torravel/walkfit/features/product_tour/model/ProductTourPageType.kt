/*
 * Lists the five kinds of page the product tour can show.
 */
package tech.torravel.walkfit.features.product_tour.model

enum class ProductTourPageType {
    DiscoverWalkFit,
    Streaks,
    DailyGoals,
    WorkoutProgramCard,
    GuidedWorkouts
}
