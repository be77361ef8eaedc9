/*
 * Names the remote config entries the app reads, mapping each constant to the exact remote key
 * string. Some keys carry a flag_ prefix and others do not, so a key cannot be rebuilt from the
 * constant name.
 */
package tech.torravel.walkfit.models.remote_configs.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

/**
 * Only silences spell-check warnings on the key strings and changes nothing at runtime.
 */
@Suppress("SpellCheckingInspection")
enum class RemoteConfigKey(override val key: String) : EnumWithKey {
    /**
     * The key string is stored apart from the constant name, so the two can differ. For example,
     * IS_INDOOR_STEPS_ENABLED maps to flag_is_indoor_steps_enabled.
     */
    RATE_US_MODE("flag_rate_us_mode"),
    PRODUCT_TOUR_ENABLED("flag_product_tour_enabled"),
    DELETE_DATA_FLOW("flag_delete_data_flow"),
    IS_INDOOR_STEPS_ENABLED("flag_is_indoor_steps_enabled"),
    NEW_IMAGES_ENABLED("flag_new_images_enabled"),
    TEST("flag_test"),
    IN_APP_AB_TEST_VARIANT("in_app_ab_test_variant"),
    AB_TEST_NAME("ab_test_name"),
    DURATION_DAYS("duration_days"),
    FEATURE_FLAGS_VALIDATOR("feature_flags_validator"),
    SIGN_UP_EMAIL("flag_sign_up_email"),

    /**
     * Keys from here on keep their remote names as written, without a shared prefix.
     */
    CANCEL_FLOW("flag_cancel_flow"),
    LEGAL_POPUP("legal_popup"),
    FAQ_SECTION_LINK("faq_section_link"),
    IS_SENTRY_ENABLED("is_sentry_enabled"),
    SYNC_INTRADAYS_CONFIG("sync_intradays_config"),
    IS_BROADCAST_START_ON_TRACKER_SCREEN_ENABLED("is_broadcast_start_on_tracker_screen_enabled"),
    IS_AUTH_FAILED_LOGOUT_ENABLED("is_auth_failed_logout_enabled"),
    WIDGETS_CONFIG("widgets_config"),
    IS_WORKOUT_PROGRESS_INCREASE_ENABLED("is_workout_progress_increase_enabled"),
}
