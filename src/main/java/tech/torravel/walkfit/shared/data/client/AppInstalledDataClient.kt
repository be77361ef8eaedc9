/*
 * Keeps a Boolean flag in a wearable DataMap under the fixed key "app_installed". The Phone and
 * Watch subclasses use the same key and the same conversion, and differ only in their type and the
 * DataClient and path passed to them.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataMap
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.shared.data.client.base.WearablePath

abstract class AppInstalledDataClient(
    dataClient: DataClient,
    wearablePath: WearablePath
) : DataClientValue<Boolean, Boolean>(dataClient, "app_installed", wearablePath) {

    class Phone(dataClient: DataClient, wearablePath: WearablePath) :
        AppInstalledDataClient(dataClient, wearablePath)

    class Watch(dataClient: DataClient, wearablePath: WearablePath) :
        AppInstalledDataClient(dataClient, wearablePath)

    /**
     * An absent key reads as false, the same as a stored false.
     */
    override suspend fun fromDataMap(dataMap: DataMap): Boolean {
        return dataMap.getBoolean(key)
    }

    override suspend fun toDataMap(dataMap: DataMap, value: Boolean) {
        dataMap.putBoolean(key, value)
    }
}
