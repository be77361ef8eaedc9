/*
 * Collects the keys that label values attached to analytics events, as compile-time string
 * constants. Dashboard-specific keys sit in a nested object and are reached through
 * AnalyticsParams.Dashboard.
 */
package tech.torravel.walkfit.common.analytics.models

object AnalyticsParams {

    const val HEALTH_APP_SOURCE = "health_app_source"
    const val SCREEN_NAME = "screen_name"
    const val SCREEN_CLASS = "screen_class"
    const val SCREEN_TITLE = "screen_title"
    const val CLICK_NAME = "click_name"
    const val NOTIFICATION_ID = "notification_id"
    const val CLICK_ACTION = "click_action"
    const val HAS_SUBSCRIPTION = "has_subscription"
    const val HAS_ACTIVE_SUBSCRIPTION = "has_active_subscription"
    const val HAS_PHONE_SENSOR = "has_phone_sensor"
    const val HAS_WEARABLE_SENSOR = "has_wearable_sensor"
    const val HAS_WEARABLE_INTEGRATION = "has_wearable_integration"
    const val HAS_WEARABLE_DEVICE = "has_wearable_device"
    const val USER_TYPE = "user_type"
    const val PROFESSION = "profession"
    const val ACTIVITY = "activity"
    const val GENDER = "gender"
    const val BIRTHDAY_DATE = "birthday_date"
    const val WEIGHT_CHANGED = "weight_changed"
    const val SCREEN_STATE = "screen_state"
    const val CORRELATION_ID = "correlation_id"
    const val DURATION = "duration"
    const val V_SIN = "v_sin"

    // Onboarding
    const val VALUE = "value"
    const val SOURCE = "source"
    const val FROM_ONBOARDING = "from_onboarding"

    /**
     * Reached as AnalyticsParams.Dashboard.GOAL. The short name stays unique only because it is
     * nested.
     */
    object Dashboard {
        const val GOAL = "goal"
    }

}
