/*
 * Encodes lists of per-second activity samples as JSON into a file stream and decodes them back,
 * on top of the asset-file base class. The three nested subclasses add no behaviour; they are
 * separate types sharing this codec with whatever client and path they receive.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataClient
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.shared.data.client.base.AssetDataClientValue
import tech.torravel.walkfit.shared.data.client.base.WearablePath
import tech.torravel.walkfit.shared.data.model.activity.SyncActivityPerSecond

abstract class ActivitiesDataClient(
    client: DataClient,
    path: WearablePath,
) : AssetDataClientValue.File<List<SyncActivityPerSecond>, List<SyncActivityPerSecond>>(
    client = client,
    path = path
) {

    override fun serialize(
        value: List<SyncActivityPerSecond>,
        outputStream: FileOutputStream
    ) {
        // Writes the whole list as one JSON array; an empty list produces an empty array.
        appJson.encodeToStream(
            serializer = ListSerializer(SyncActivityPerSecond.serializer()),
            value = value,
            stream = outputStream,
        )
    }

    /**
     * The nullable list serializer makes a JSON null in the stream return null instead of failing.
     * Malformed JSON still throws from decodeFromStream.
     */
    override fun deserialize(inputStream: InputStream): List<SyncActivityPerSecond>? {
        return appJson.decodeFromStream(
            deserializer = ListSerializer(SyncActivityPerSecond.serializer()).nullable,
            stream = inputStream,
        )
    }

    class Phone(
        client: DataClient,
        path: WearablePath
    ) : ActivitiesDataClient(client, path)

    class WatchPassive(
        client: DataClient,
        path: WearablePath
    ) : ActivitiesDataClient(client, path)

    class WatchExercise(
        client: DataClient,
        path: WearablePath
    ) : ActivitiesDataClient(client, path)
}
