/*
 * Base for debug values carried through DataClientValue. In is bounded by Out, so any written
 * value is also a valid read result.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataMap
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.shared.data.client.base.WearablePath

abstract class DebugDataClient<In : Out, Out>(
    client: DataClient,
    key: String,
    path: WearablePath,
) : DataClientValue<In, Out>(client, key, path) {

    /**
     * Keeps one Boolean under key. An absent entry reads as false through DataMap.getBoolean.
     */
    class ComposeHighlightEnabled(
        client: DataClient,
        key: String,
        path: WearablePath,
    ) : DebugDataClient<Boolean, Boolean>(client, key, path) {

        override suspend fun fromDataMap(map: DataMap): Boolean {
            return map.getBoolean(key)
        }

        override suspend fun toDataMap(map: DataMap, value: Boolean) {
            map.putBoolean(key, value)
        }
    }
}
