/*
 * Lists keyed constants that include every FreemiumFeature constant name plus ONBOARDING, PUSH and
 * FIRST_VIEW, with each key taken from the constructor argument for EnumWithKey.
 */
package tech.torravel.walkfit.common.models.freemium

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class FreemiumUnlockTrigger(override val key: String) : EnumWithKey {
    SETTINGS("settings"),
    INTEGRATIONS("integrations"),
    FREE_WALK("free_walk"),
    WORKOUT_COMPLETED("workout_completed"),
    CALENDAR("calendar"),
    BEFORE_YESTERDAY("before_yesterday"),
    MAIN_SCREEN_BUTTON("main_screen_button"),
    MAIN_SCREEN_WORKOUT("main_screen_workout"),
    CHALLENGES_BUTTON("challenges_button"),
    CHALLENGES_TILE("challenges_tile"),
    DAY_BUTTON("day_button"),
    ONBOARDING("onboarding"),
    PUSH("push"),
    BLOG("blog"),
    FIRST_VIEW("first_view"),
    HISTORY("history_screen"),
    /**
     * This key differs from FreemiumFeature.ACTIVITY's activity key, so matching the two enums by
     * key fails for this pair.
     */
    ACTIVITY("activity_screen"),
    HISTORY_CALENDAR("history_calendar"),
    PERSONAL_PLAN("personal_plan")
}
