/*
 * Names the two intraday sampling periods, each paired with its string key.
 */
package tech.torravel.fitapps_watch.data.model

enum class IntradayPeriod(val key: String) {
    ONE_MIN("1min"),
    FIFTEEN_MIN("15min"),
}
