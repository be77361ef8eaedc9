/*
 * Holds analytics event names as compile-time string constants, with the dashboard events in a
 * nested object. The string values, not the constant names, are what callers pass on. Changing a
 * value changes the event name, while renaming a constant does not.
 */
package tech.torravel.walkfit.common.analytics.models

object AnalyticsEvents {

    // General
    const val ONBOARDING_PROFILE_COMPLETE = "onboarding_profile_complete"
    const val ONBOARDING_SCREEN_OPEN = "onboarding_screen_open"
    const val ONBOARDING_BUTTON_CLICK = "onboarding_button_click"
    const val ONBOARDING_FINISHED = "onboarding_finished"

    const val GENDER_SELECT_OPEN = "select_gender_open"

    // Misc
    const val HEIGHT_SELECT_OPEN = "height_screen_open"
    const val BODY_WEIGHT_SELECT_OPEN = "weight_screen_open"
    /**
     * The value and the constant name follow different patterns here, so read the value rather
     * than inferring it from the name.
     */
    const val TARGET_BODY_WEIGHT_SELECT_OPEN = "screen_goal_weight"
    const val TARGET_BODY_WEIGHT_CLICK = "click_next_goal_weight"
    const val ACTIVITY_LEVEL_SELECT_OPEN = "activity_level_screen_open"
    const val ACTIVITY_LEVEL_CLICK = "click_activity_level"

    /**
     * A parameter key rather than an event name, even though it sits among the events.
     */
    const val EXTRA_PROGRAM_ID = "program_id"

    const val DIFFICULTY_SELECT_OPEN = "select_difficulty_screen_open"
    const val DIFFICULTY_SELECT_CLICK = "click_difficulty"

    /**
     * Nested constants are reached as AnalyticsEvents.Dashboard.EVENT_…, so their names need no
     * extra prefix to avoid clashing with the outer ones.
     */
    object Dashboard {
        const val EVENT_DASHBOARD_NO_PROGRAM_VIEW = "dashboard_no_program_view"
        const val EVENT_DASHBOARD_NO_PROGRAM_BUTTON_CLICK = "dashboard_no_program_button_click"
        const val EVENT_DASHBOARD_WITH_PROGRAM_VIEW = "dashboard_have_program_view"
        const val EVENT_DASHBOARD_WITH_PROGRAM_BUTTON_CLICK = "dashboard_have_program_card_click"
    }

}
