/*
 * Enumerates notification kinds and gives each a positive id.
 */
package tech.torravel.walkfit.domain.notifications

enum class NotificationId {
    PEDOMETER,
    START_WORKOUT,
    FITBIT,
    UPGRADE_PLAN,
    UPGRADE_PLAN_EXACT,
    WEAR_APP_SETUP,
    SPECIAL_CHALLENGE,
    START_PEDOMETER,
    WEEKLY_REPORTS,
    SPECIAL_PROMO
    ;

    /**
     * The id is ordinal plus one: PEDOMETER gets 1 and SPECIAL_PROMO gets 10. This keeps every id
     * at 1 or above. Reordering or inserting entries changes every later id.
     */
    val id: Int
        get() = ordinal + 1
}
