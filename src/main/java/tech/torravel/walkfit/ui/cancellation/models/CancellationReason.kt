/*
 * Reasons a user can give for cancelling, each paired with a fixed lowercase snake_case key, so
 * renaming or reordering the constants leaves their keys unchanged.
 */
package tech.torravel.walkfit.ui.cancellation.models

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class CancellationReason(override val key: String) : EnumWithKey {
    TooExpensive(key = "too_expensive"),
    DifficultToUse(key = "difficult_to_use"),
    TechnicalIssues(key = "technical_issues"),
    DidntLikeWorkouts(key = "didnt_like_workouts"),
    DidntLikeMyPersonalPlan(key = "didnt_like_my_personal_plan"),
    ImportantFunctionalityMissing(key = "important_functionality_missing"),
    FoundAlternative(key = "found_alternative"),
    HealthConcerns(key = "health_concerns"),
    Other(key = "other"),
}
