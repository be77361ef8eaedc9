/*
 * Lists the three NpsActiveDayIncreaseType options, with no data or behavior attached.
 */
package tech.torravel.fitapps_nps.domain.model.enum_

enum class NpsActiveDayIncreaseType {
    NONE,
    LAST_ACTIVE_DAY,
    PERIOD
}
