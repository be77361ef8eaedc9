/*
 * Names the triggers for an intraday send, each carrying a lowercase string key through
 * EnumWithKey.
 */
package tech.torravel.walkfit.domain.history.daily_goals

import tech.torravel.fitapps_core.enums.EnumWithKey

/**
 * The key string is the value exposed through EnumWithKey, so changing a key changes that value
 * even when the constant name stays the same.
 */
enum class SendIntradayTrigger(override val key: String): EnumWithKey {
    PERIODIC("periodic"),
    APP_STARTUP("app_startup"),
    PULL_TO_REFRESH("pull_to_refresh"),
    SELECT_SOURCE("select_source"),
    LOGOUT("logout"),
    SINGLE_SOURCE_MIGRATION("single_source_migration"),
    WORKOUT_COMPLETE("workout_complete")
}
