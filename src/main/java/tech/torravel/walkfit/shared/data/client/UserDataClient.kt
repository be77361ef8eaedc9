/*
 * Carries a nullable SyncWearUser through a DataMap as an appJson-encoded string under a key the
 * caller chooses. Writing null deletes the entry, and reading an absent entry gives null, so a
 * cleared user survives the round trip as null.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataClient
import kotlinx.serialization.encodeToString
import com.google.android.gms.wearable.DataMap
import tech.torravel.walkfit.common.models.user.SyncWearUser
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.shared.data.client.base.WearablePath

class UserDataClient(
    dataClient: DataClient,
    key: String,
    wearablePath: WearablePath
) : DataClientValue<SyncWearUser?, SyncWearUser?>(
    dataClient, key, wearablePath
) {

    override suspend fun fromDataMap(dataMap: DataMap): SyncWearUser? {
        // The decoded type is inferred from the return type; malformed JSON throws instead of
        // giving null.
        return dataMap.getString(key)?.let(appJson::decodeFromString)
    }

    override suspend fun toDataMap(dataMap: DataMap, value: SyncWearUser?) {
        if (value == null) {
            // The return is needed because encodeToString below takes a non-null SyncWearUser.
            dataMap.remove(key)
            return
        }

        dataMap.putString(key, appJson.encodeToString(value))
    }
}
