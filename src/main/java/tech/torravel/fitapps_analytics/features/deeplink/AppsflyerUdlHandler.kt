/*
 * Turns each AppsFlyer deep link callback into a Status and passes it to a suspending reader
 * through a state flow. onDeepLinking overwrites the pending value, so a second callback before a
 * read replaces the first. loadDeepLinkStatus returns a value that is already pending at once, or
 * else waits for one. It then clears the value, so the next call waits for a new callback.
 */
package tech.torravel.fitapps_analytics.features.deeplink

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** One per app: AppsFlyer's deep link callback and its readers share the pending status. */
@Singleton
class AppsflyerUdlHandler @Inject constructor() : DeepLinkListener {

    private val stateFlow = MutableStateFlow<Status?>(null)

    /**
     * @return `null` if time is out
     */
    suspend fun loadDeepLinkStatus(): Status? {
        // The limit is 5000 milliseconds. On timeout the result is null and the flow is left as it
        // was.
        return withTimeoutOrNull(5000) {
            stateFlow.filterNotNull().first().also {
                // After this reset each status reaches only one reader.
                stateFlow.value = null
            }
        }
    }

    override fun onDeepLinking(result: DeepLinkResult) {
        stateFlow.value = when (result.status) {
            DeepLinkResult.Status.FOUND -> {
                // rawData is null when the result has no deep link or no click event. Otherwise it
                // is a map in insertion order.
                Status.Result(
                    rawData = result.deepLink
                        ?.clickEvent
                        ?.let { data ->
                            LinkedHashMap<String, String>().apply {
                                data.keys().forEach { key: String ->
                                    if (DeepLinkKeys.matchesAnyKey(key)) {
                                        // Only keys accepted by DeepLinkKeys are kept. Each value
                                        // is stored as its toString text.
                                        put(key, data[key].toString())
                                    }
                                }
                            }
                        },
                )
            }

            DeepLinkResult.Status.NOT_FOUND -> Status.NotFound

            DeepLinkResult.Status.ERROR -> Status.Error(result.error)
        }
    }

    sealed interface Status {

        data object NotFound : Status

        data class Error(
            val error: DeepLinkResult.Error,
        ) : Status

        data class Result(
            val rawData: Map<String, String>?,
        ) : Status
    }

    companion object

}
