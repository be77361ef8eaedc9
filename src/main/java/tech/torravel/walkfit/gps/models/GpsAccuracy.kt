/*
 * Maps each GPS accuracy level's string key to the matching Google Play services location Priority
 * constant.
 */
package tech.torravel.walkfit.gps.models

import com.google.android.gms.location.Priority
import tech.torravel.fitapps_core.enums.EnumWithKey

enum class GpsAccuracy(
    override val key: String,
    val value: Int
) : EnumWithKey {
    HIGH(
        "high",
        value = Priority.PRIORITY_HIGH_ACCURACY
    ),
    BALANCED(
        "balanced",
        value = Priority.PRIORITY_BALANCED_POWER_ACCURACY
    ),
    LOW(
        "low",
        value = Priority.PRIORITY_LOW_POWER
    );

    /**
     * An empty companion lets extension functions be declared on GpsAccuracy.Companion.
     */
    companion object
}
