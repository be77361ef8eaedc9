/*
 * Catalogs the remote config entries by string key, one constant per entry. Every key here is its
 * constant name in lower case, so each name and remote key can be read off each other. Entries mix
 * on/off flags, variants, a link, a date and nested configs.
 */
package tech.torravel.walkfit.remote_config.models.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

/**
 * Implements EnumWithKey by overriding key, so each constant exposes its remote string through
 * that property.
 */
enum class RemoteConfigKey(override val key: String) : EnumWithKey {
    FREEMIUM_UNLOCKED_SCREENS(key = "freemium_unlocked_screens"),
    FIRST_SESSION_SAME_UNLOCK(key = "first_session_same_unlock"),
    SIGN_UP_EMAIL(key = "sign_up_email"),
    FIRST_SESSION_PROMO_UNLOCK(key = "first_session_promo_unlock"),
    RATE_US_MODE(key = "rate_us_mode"),
    CANCEL_FLOW(key = "cancel_flow"),
    FAQ_SECTION_LINK(key = "faq_section_link"),
    PRODUCT_TOUR_ENABLED(key = "product_tour_enabled"),
    LEGAL_POPUP(key = "legal_popup"),
    UPDATE_FEATURE_FLAGS_DATE(key = "update_feature_flags_date"),
    NEW_IMAGES_ENABLED(key = "new_images_enabled"),
    IS_SENTRY_ENABLED(key = "is_sentry_enabled"),
    IS_FREE_WALK_ENABLED(key = "is_free_walk_enabled"),
    IN_APP_AB_TEST_VARIANT(key = "in_app_ab_test_variant"),
    DELETE_DATA_FLOW(key = "delete_data_flow"),
    SYNC_INTRADAYS_CONFIG(key = "sync_intradays_config"),
    IS_INDOOR_STEPS_ENABLED(key = "is_indoor_steps_enabled"),
    IS_BROADCAST_START_ON_TRACKER_SCREEN_ENABLED(key = "is_broadcast_start_on_tracker_screen_enabled"),
    IS_AUTH_FAILED_LOGOUT_ENABLED(key = "is_auth_failed_logout_enabled"),
    WIDGETS_CONFIG(key = "widgets_config"),
    /**
     * The trailing semicolon closes the entry list, so members could follow it in the body.
     */
    ENABLE_MOTIVATION_REMINDER(key = "enable_motivation_reminder");
}
