/*
 * Keeps a Boolean under a key the caller supplies, read and written with the DataMap Boolean
 * accessors.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataMap
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.shared.data.client.base.WearablePath

class PassiveHealthEnableDataClient(
    dataClient: DataClient,
    key: String,
    wearablePath: WearablePath
) : DataClientValue<Boolean, Boolean>(dataClient, key, wearablePath) {

    /**
     * An absent key reads as false.
     */
    override suspend fun fromDataMap(dataMap: DataMap): Boolean {
        return dataMap.getBoolean(key)
    }

    override suspend fun toDataMap(dataMap: DataMap, value: Boolean) {
        dataMap.putBoolean(key, value)
    }
}
