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
    PHONE_ACTIVITIES("/phone/activities"),
    WEAR_HEALTH_CHECK_VALIDATION("/wear/health_check_validation"),
    PHONE_HEALTH_CHECK_VALIDATION("/phone/health_check_validation"),
    PHONE_PASSIVE_HEALTH_DATA_ENABLE("/phone/passive_health_data_enable"),
    PHONE_SYNC_TIME("/phone/sync_time"),
    PHONE_APP_INFO("/phone/app_info"),
    WEAR_APP_INFO("/wear/app_info"),
    PHONE_USER("/phone/user"),
    PHONE_WORKOUT("/phone/workout"),
    WEAR_WORKOUT("/wear/workout"),
    PHONE_FREE_WALK("/phone/free_walk"),
    WEAR_FREE_WALK("/wear/free_walk"),
    ;

    /** The path on one node, for listeners that filter by node. */
    fun getUri(nodeId: String): Uri = Uri.parse("wear://$nodeId$path")
}
