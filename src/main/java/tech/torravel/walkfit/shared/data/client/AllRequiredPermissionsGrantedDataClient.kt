/*
 * Keeps a Boolean flag in a wearable DataMap under the fixed key
 * "all_required_permissions_granted", read by fromDataMap and written by toDataMap. The abstract
 * class fixes both the key and the conversion, and its nested Watch subclass only passes its
 * DataClient and path through.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataMap
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.shared.data.client.base.WearablePath

abstract class AllRequiredPermissionsGrantedDataClient protected constructor(
    dataClient: DataClient,
    wearablePath: WearablePath,
) : DataClientValue<Boolean, Boolean>(dataClient, "all_required_permissions_granted", wearablePath) {

    class Watch(dataClient: DataClient, wearablePath: WearablePath) :
        AllRequiredPermissionsGrantedDataClient(dataClient, wearablePath)

    /**
     * getBoolean gives false when the key is absent, so a missing entry reads as not granted.
     */
    override suspend fun fromDataMap(dataMap: DataMap): Boolean {
        return dataMap.getBoolean(key)
    }

    override suspend fun toDataMap(dataMap: DataMap, value: Boolean) {
        dataMap.putBoolean(key, value)
    }
}
