/*
 * Keeps a Boolean flag in a Wearable DataMap under the given key through the DataClientValue read
 * and write hooks. Phone is the only concrete form.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataMap
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.shared.data.client.base.WearablePath

abstract class AppForegroundDataClient(
    client: DataClient,
    key: String,
    path: WearablePath,
) : DataClientValue<Boolean, Boolean>(client, key, path) {

    override suspend fun fromDataMap(map: DataMap): Boolean {
        // DataMap.getBoolean returns false for an absent key, so a missing entry reads as false.
        return map.getBoolean(key)
    }

    override suspend fun toDataMap(map: DataMap, value: Boolean) {
        map.putBoolean(key, value)
    }

    class Phone(
        client: DataClient,
        key: String,
        path: WearablePath,
    ) : AppForegroundDataClient(client, key, path)
}
