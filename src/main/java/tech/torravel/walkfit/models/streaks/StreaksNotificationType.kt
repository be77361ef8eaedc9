/*
 * Lists ten streaks notification types. Each is keyed by a lower-case string whose suffix matches
 * the constant's number, from 1 to 10.
 */
package tech.torravel.walkfit.models.streaks

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class StreaksNotificationType(override val key: String) : EnumWithKey {
    /**
     * Keys follow the pattern streaks_notification_N. A new type needs both the next number in its
     * constant name and the same number in its key.
     */
    STREAKS_NOTIFICATION_1("streaks_notification_1"),
    STREAKS_NOTIFICATION_2("streaks_notification_2"),
    STREAKS_NOTIFICATION_3("streaks_notification_3"),
    STREAKS_NOTIFICATION_4("streaks_notification_4"),
    STREAKS_NOTIFICATION_5("streaks_notification_5"),
    STREAKS_NOTIFICATION_6("streaks_notification_6"),
    STREAKS_NOTIFICATION_7("streaks_notification_7"),
    STREAKS_NOTIFICATION_8("streaks_notification_8"),
    STREAKS_NOTIFICATION_9("streaks_notification_9"),
    STREAKS_NOTIFICATION_10("streaks_notification_10"),
}
