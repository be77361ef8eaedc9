/*
 * Each GPS update frequency level has a string key and minimum and maximum bounds in milliseconds,
 * e.g. HIGH spans 1000–5000 and LOW 10000–20000.
 */
package tech.torravel.walkfit.gps.models

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class GpsUpdateFrequency(
    override val key: String,
    val minMillis: Long,
    val maxMillis: Long
) : EnumWithKey {
    HIGH(
        "high",
        minMillis = 1000,
        maxMillis = 1000 * 5,
    ),
    BALANCED(
        "balanced",
        minMillis = 1000 * 5,
        maxMillis = 1000 * 10,
    ),
    LOW(
        "low",
        minMillis = 1000 * 10,
        maxMillis = 1000 * 20,
    );

    companion object
}
