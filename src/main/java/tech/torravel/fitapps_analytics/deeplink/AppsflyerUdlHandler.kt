/*
 * Receives AppsFlyer unified deep link callbacks and hands the outcome to coroutines.
 * onDeepLinking maps each DeepLinkResult to a Status in a state flow that starts as null, and
 * loadDeepLinkStatus suspends until a non-null Status appears. The flow keeps the latest value, so
 * a callback that arrives before loading is still seen, and a later callback replaces it.
 */
package tech.torravel.fitapps_analytics.deeplink

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class AppsflyerUdlHandler : DeepLinkListener {

    companion object {
        private const val TIMEOUT = 5_000L
    }

    sealed class Status {
        data class Result(val rawData: Map<String, String>?, val token: String?) : Status()
        data class Error(val error: DeepLinkResult.Error) : Status()

        // Absence of deep link
        object NotFound : Status()
    }

    private val statusFlow: MutableStateFlow<Status?> = MutableStateFlow(value = null)

    /**
     * A null return means the five-second wait ran out, which differs from Status.NotFound.
     */
    suspend fun loadDeepLinkStatus(): Status? {
        return withTimeoutOrNull(TIMEOUT) {
            statusFlow.filterNotNull().first()
        }
    }

    override fun onDeepLinking(result: DeepLinkResult) {
        statusFlow.value = when (result.status) {
            DeepLinkResult.Status.FOUND -> {
                val deepLinkObject = result.deepLink
                val clickEvent = deepLinkObject?.clickEvent

                // Keeps only recognized keys and turns their values into strings; a missing deep
                // link or click event gives null rawData.
                val rawData = clickEvent
                    ?.keys()
                    ?.asSequence()
                    ?.filter(DeepLinkKeys.Companion::isKnownKey)
                    ?.associateBy(
                        keySelector = { it },
                        valueTransform = { clickEvent[it].toString() }
                    )

                // A token is set only when deep_link_value is "auth"; for example, deep_link_sub1
                // "abc" then yields token "abc".
                val token = if (deepLinkObject?.getStringValue(DeepLinkKeys.DEEP_LINK_VALUE.apiKey)
                        .equals("auth")
                ) {
                    deepLinkObject?.getStringValue(DeepLinkKeys.DEEP_LINK_SUB_1.apiKey)
                } else {
                    null
                }
                Status.Result(rawData, token)
            }
            DeepLinkResult.Status.NOT_FOUND -> Status.NotFound
            DeepLinkResult.Status.ERROR -> Status.Error(result.error)
        }
    }
}
