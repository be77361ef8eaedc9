/*
 * Keeps a String in a wearable DataMap under the fixed key "version". fromDataMap reads it and
 * toDataMap writes it. The Phone and Watch subclasses share the key and the conversion and differ
 * only by type and constructor arguments.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataMap
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.shared.data.client.base.WearablePath

abstract class AppVersionDataClient(
    dataClient: DataClient,
    wearablePath: WearablePath
) : DataClientValue<String, String>(dataClient, "version", wearablePath) {

    class Phone(dataClient: DataClient, wearablePath: WearablePath) :
        AppVersionDataClient(dataClient, wearablePath)

    class Watch(dataClient: DataClient, wearablePath: WearablePath) :
        AppVersionDataClient(dataClient, wearablePath)

    /**
     * getString returns null when the key is absent, so this override declares a nullable result
     * even though the value type is String.
     */
    override suspend fun fromDataMap(dataMap: DataMap): String? {
        return dataMap.getString(key)
    }

    override suspend fun toDataMap(dataMap: DataMap, value: String) {
        dataMap.putString(key, value)
    }
}
