/*
 * Lists analytics event identifiers, each constant carrying the string to send in its event field.
 * The companion object declares nothing.
 */
package tech.torravel.walkfit.reteno

/**
 * Send event, not name, because the two differ: START_SESSION, for example, carries
 * user_session_start.
 */
enum class RetenoEvents(val event: String) {
    UNLOCK_ANY_PLAN_PURCHASE("unlock__any_plan__purchase"),
    PUSH_OPEN("push_open"),
    PUSH_DELIVERED("push_delivered"),
    UNLOCK_ANY_SCREEN_LOAD("unlock_any__screen__load"),
    TRACKER_TRAINING_COMPLETE("tracker__training__complete"),
    OB_START_SCREEN_LOAD("ob_start__screen__load"),
    USER_SIGN_UP("user_sign_up"),
    USER_SIGN_IN("user_sign_in"),
    MAIN_SCREEN_LOAD("main__screen__load"),
    FREE_WALK_TRACKER_COMPLETE("free_walk__tracker__complete"),
    DAILY_GOALS_STATUS("daily_goals_status"),
    START_SESSION("user_session_start"),
    MAIN_DAY_LOAD("main__day__load"),
    AWARD_ACHIEVED("award_achieved"),
    ;


    companion object {
    }
}
