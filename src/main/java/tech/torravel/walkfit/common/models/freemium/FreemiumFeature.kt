/*
 * Lists constants that each carry a fixed lowercase string key required by EnumWithKey, so the
 * key, not the constant name, is the value exposed through that interface.
 */
package tech.torravel.walkfit.common.models.freemium

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class FreemiumFeature(
    override val key: String
) : EnumWithKey {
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
    BLOG("blog"),
    /**
     * The key differs from the constant name, so lookups by key must use history_screen.
     */
    HISTORY("history_screen"),
    /**
     * Key is activity, unlike the activity_screen key of FreemiumUnlockTrigger.ACTIVITY.
     */
    ACTIVITY("activity"),
    HISTORY_CALENDAR("history_calendar"),
    PERSONAL_PLAN("personal_plan")
    ;
}
