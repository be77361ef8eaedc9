/*
 * Converts a list of AwardAchievementInfo to and from one JSON string using the shared appJson
 * settings, so the whole list fits in a single string data-store preference.
 */
package tech.torravel.walkfit.data.main.db

import kotlinx.serialization.builtins.ListSerializer

import tech.torravel.fitapps_core_android.data_store.DataStoreMapper
import tech.torravel.walkfit.models.awards.AwardAchievementInfo
import tech.torravel.walkfit.serialization.appJson

class AwardAchievementInfoListMapper : DataStoreMapper<String, List<AwardAchievementInfo>> {

    /**
     * A malformed or mismatched string throws here.
     */
    override fun fromStore(store: String): List<AwardAchievementInfo> =
        appJson.decodeFromString(ListSerializer(AwardAchievementInfo.serializer()), store)

    override fun toStore(read: List<AwardAchievementInfo>): String =
        appJson.encodeToString(ListSerializer(AwardAchievementInfo.serializer()), read)
}
