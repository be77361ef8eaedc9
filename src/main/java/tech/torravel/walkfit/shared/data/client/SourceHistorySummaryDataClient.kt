/*
 * Keeps a SyncSourceHistoryActivitySummary as JSON under one key. Writes require a non-null value,
 * while reads return null when the key is missing, matching the In and Out types passed to
 * DataClientValue.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataMap
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.nullable
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.shared.data.client.base.WearablePath
import tech.torravel.walkfit.shared.data.model.history.SyncSourceHistoryActivitySummary

class SourceHistorySummaryDataClient(
    client: DataClient,
    key: String,
    path: WearablePath,
) : DataClientValue<SyncSourceHistoryActivitySummary, SyncSourceHistoryActivitySummary?>(
    client = client,
    key = key,
    path = path
) {

    /** The summary stored for [activityId] ("*" for every activity), again on each change. */
    fun observeSourceHistorySummary(activityId: String): Flow<SyncSourceHistoryActivitySummary?> =
        getFlow(activityId)

    /** The summaries currently stored for [activityId] ("*" for every activity). */
    suspend fun getSourceHistorySummaries(activityId: String): List<SyncSourceHistoryActivitySummary> {
        val summaries = mutableListOf<SyncSourceHistoryActivitySummary>()
        fetch(activityId) { summary -> if (summary != null) summaries.add(summary) }
        return summaries
    }

    suspend fun remove(activityId: String) = deleteByPath(activityId)

    override suspend fun fromDataMap(map: DataMap): SyncSourceHistoryActivitySummary? {
        // A missing key gives null before any decoding. Malformed JSON throws to the caller
        // because nothing here catches it.
        return map.getString(key)?.let { encoded ->
            appJson.decodeFromString(
                deserializer = SyncSourceHistoryActivitySummary.serializer().nullable,
                string = encoded
            )
        }
    }

    /**
     * This class has no removal branch: every write overwrites the key with a fresh encoding, so
     * the entry can never be cleared through this class.
     */
    override suspend fun toDataMap(map: DataMap, value: SyncSourceHistoryActivitySummary) {
        val encoded = appJson.encodeToString(
            serializer = SyncSourceHistoryActivitySummary.serializer(),
            value = value
        )
        map.putString(key, encoded)
    }
}
