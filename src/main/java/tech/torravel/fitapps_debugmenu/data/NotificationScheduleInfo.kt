/*
 * Gson-mapped lists of notification schedules, where exact entries hold one trigger time and range
 * entries hold a from and to bound, and each entry carries an id and an allow-while-idle flag.
 */
package tech.torravel.fitapps_debugmenu.data

import com.google.gson.annotations.SerializedName

data class NotificationScheduleInfo(
    @SerializedName("exact") val exact: List<Exact>,
    @SerializedName("range") val range: List<Range>,
) {
    data class Exact(
        @SerializedName("id") val id: String,
        @SerializedName("allow_while_idle") val allowWhileIdle: Boolean,
        @SerializedName("trigger_at") val triggerAt: Long,
    )

    data class Range(
        @SerializedName("id") val id: String,
        @SerializedName("allow_while_idle") val allowWhileIdle: Boolean,
        @SerializedName("trigger_from") val triggerFrom: Long,
        @SerializedName("trigger_to") val triggerTo: Long,
    )
}
