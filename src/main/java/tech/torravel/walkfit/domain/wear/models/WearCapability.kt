/*
 * Lists Wear capabilities, and each constant carries a fixed string that it exposes as the key
 * property required by EnumWithKey.
 */
package tech.torravel.walkfit.domain.wear.models

import tech.torravel.fitapps_core.enums.EnumWithKey

/**
 * The key strings, not the constant names, are the exposed values, so renaming a constant leaves
 * its key unchanged; for example START_WEAR_APP maps to start_app and RECEIVE_USER maps to
 * receive_user_v2.
 */
enum class WearCapability(override val key: String) : EnumWithKey {
    VERIFY_REMOTE_WEAR_APP(key = "verify_remote_wear_app"),

    START_WEAR_APP(key = "start_app"),

    RECEIVE_WORKOUT_CONFIG(key = "receive_workout_config"),
    RECEIVE_USER(key = "receive_user_v2"),
    RECEIVE_WORKOUT_PAYLOAD(key = "receive_workout_payload_v2"),
    SEND_WORKOUT_PAYLOAD(key = "send_workout_payload_v2"),
    SEND_SPEED_V2(key = "send_speed_v2"),

    RECEIVE_FREE_WALK_CONFIG(key = "receive_free_walk_config"),
    RECEIVE_FREE_WALK_PAYLOAD(key = "receive_free_walk_payload_v2"),
    SEND_FREE_WALK_PAYLOAD(key = "send_free_walk_payload_v2"),

    SEND_ALL_REQUIRED_PERMISSIONS_GRANTED(key = "send_all_required_permissions_granted"),
    SEND_PASSIVE_HEALTH_DATA_POINTS(key = "send_passive_health_data_points"),
    RECEIVE_PHONE_TIMESTAMP(key = "receive_phone_timestamp"),
    RECEIVE_PASSIVE_HEALTH_DATA_TOGGLE(key = "receive_passive_health_data_toggle"),
    RECEIVE_PHONE_ACTIVITIES(key = "receive_phone_activities"),
    RECEIVE_REMOTE_CONFIG(key = "receive_remote_config"),
    RECEIVE_APP_FOREGROUND_STATE(key = "receive_app_foreground_state"),

    HEALTH_CHECK_VALIDATION(key = "health_check_validation")
}
