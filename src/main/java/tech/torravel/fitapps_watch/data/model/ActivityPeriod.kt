/*
 * Lists the selectable activity periods, each with a short string key.
 */
package tech.torravel.fitapps_watch.data.model

enum class ActivityPeriod(val key: String) {
    DAY("1d"), DAYS_7("7d"), MONTH("30d"),
    WEAK("1w"), MONTHS_3("3m"), MONTHS_6("6m"), YEAR("1y")
}
