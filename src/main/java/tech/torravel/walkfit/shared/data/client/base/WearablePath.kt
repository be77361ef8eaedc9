package tech.torravel.walkfit.shared.data.client.base

import android.net.Uri

/**
 * Wearable data layer paths shared by the phone and the watch. WEAR_ paths are written by the
 * watch, PHONE_ paths by the phone.
 */
enum class WearablePath(val path: String) {
    WEAR_PASSIVE_HEALTH_DATA_POINTS("/wear/passive_health_data_points"),
    WEAR_PASSIVE_ACTIVITIES("/wear/passive_activities"),
    WEAR_EXERCISE_ACTIVITIES("/wear/exercise_activities"),
    WEAR_HEALTH_CHECK_VALIDATION("/wear/health_check_validation"),
    PHONE_HEALTH_CHECK_VALIDATION("/phone/health_check_validation"),
    PHONE_PASSIVE_HEALTH_DATA_ENABLE("/phone/passive_health_data_enable"),
    PHONE_SYNC_TIME("/phone/sync_time"),
    ;

    /** The path on one node, for listeners that filter by node. */
    fun getUri(nodeId: String): Uri = Uri.parse("wear://$nodeId$path")
}
