package tech.torravel.walkfit.data.main.prefs

import kotlinx.serialization.builtins.ListSerializer
import tech.torravel.fitapps_core_android.data_store.DataStoreMapper
import tech.torravel.walkfit.data.awards.network.models.request.AwardRequestApiModel
import tech.torravel.walkfit.serialization.appJson

/**
 * Keeps the award requests still waiting to be sent as one JSON array string in one preference.
 */
class AwardRequestListJsonMapper : DataStoreMapper<String, List<AwardRequestApiModel>> {

    override fun fromStore(store: String): List<AwardRequestApiModel> =
        appJson.decodeFromString(ListSerializer(AwardRequestApiModel.serializer()), store)

    override fun toStore(read: List<AwardRequestApiModel>): String =
        appJson.encodeToString(ListSerializer(AwardRequestApiModel.serializer()), read)
}
