/*
 * Loads and caches configuration flows and screen data for a Testania client, backed by a remote
 * API, values stored through PrefsManger and an in-memory screen cache. loadFlow tries a stored
 * flow that passes validation, then a freshly fetched one, then the provider's default, and its
 * TestaniaResult says which source won. getScreen serializes work per screen name and serves
 * cached screens before calling the API. loadExactFLow keeps clearing both caches and reloading
 * until a flow with the wanted name arrives or its limits run out.
 */
package tech.torravel.fitapps_testania.client.implementation

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.edit
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import tech.torravel.fitapps_testania.client.Testania
import tech.torravel.fitapps_testania.data.cache.PrefsManger
import tech.torravel.fitapps_testania.data.cache.ScreenDataCache
import tech.torravel.fitapps_testania.data.exceptions.NoNetworkConnectionException
import tech.torravel.fitapps_testania.data.exceptions.UnknownException
import tech.torravel.fitapps_testania.data.model.ScreenDataApiModel
import tech.torravel.fitapps_testania.data.model.TestaniaFlowApiModel
import tech.torravel.fitapps_testania.data.model.TestaniaResult
import tech.torravel.fitapps_testania.data.network.ApiServiceFactory
import tech.torravel.walkfit.di.modules.provider.LazyProvider
import tech.torravel.walkfit.domain_impl.testania.AppTestaniaFlowValidator

internal class TestaniaImpl(
    private val context: Context,
    type: Testania.Type,
    apiKey: String,
    private val flowValidator: AppTestaniaFlowValidator,
    private val flowProvider: LazyProvider,
    private val screenCache: ScreenDataCache,
) : Testania {
    private val prefsManager = PrefsManger(context)
    private val apiService = ApiServiceFactory.create(context, type, apiKey)
    /**
     * One Mutex per screen name, created on first request; entries are never removed.
     */
    private val mutexes = mutableMapOf<String, Mutex>()

    override fun getSavedFlow(): TestaniaFlowApiModel? {
        val json = prefsManager.prefs.getString("pref_testania_flow", null)
        return prefsManager.jsonConverter.fromJson(TestaniaFlowApiModel::class.java, json)
    }

    override fun clearCache() {
        // Wipes every key in these prefs, including the stored flow, so the next loadFlow must go
        // to the network.
        prefsManager.prefs.edit {
            clear()
        }
        screenCache.clear()
    }

    override fun getDefaultFlow(): TestaniaFlowApiModel {
        return flowProvider.invoke() as TestaniaFlowApiModel
    }

    override suspend fun getScreen(screenName: String, version: Int?): ScreenDataApiModel {
        // Holding the lock across lookup and fetch makes a second caller for the same screen wait,
        // then read the cached result instead of fetching again.
        mutexes.getOrPut(screenName) { Mutex() }.withLock {
            screenCache.get(version, screenName)?.let {
                return it
            }
            return apiService.getScreen(screenName, version).apply {
                val screen = this
                screenCache.put(screenName, version, screen)
            }
        }
    }

    override suspend fun loadFlow(): TestaniaResult {
        // Without a usable connection this returns InvalidFlow even when a valid flow is stored.
        val hasInternet = isInternetAvailable()
        if (!hasInternet) {
            return TestaniaResult.InvalidFlow(NoNetworkConnectionException("No internet connection"))
        }
        // The validator's result is not used; a flow that fails validation makes the call throw
        val savedFlow = runCatching {
            getSavedFlow()?.also { flowValidator.validate(it) }
        }.getOrNull()

        if (savedFlow != null) return TestaniaResult.ValidFlow(savedFlow)

        val valueResult = runCatching {
            val apiResponse = apiService.getFlow()
            flowValidator.validate(apiResponse)
            apiResponse
        }
        // A failed fetch or validation stores null in place of the previous flow.
        valueResult.onSuccess {
            prefsManager.saveFlow(it)
        }.onFailure {
            prefsManager.saveFlow(null)
        }

        val validFlow = valueResult.getOrNull()
        if (validFlow != null) return TestaniaResult.ValidFlow(validFlow)

        // Reached only when the stored and fetched flows both failed; the fetch error goes out
        // beside the default, and a default that fails validation turns into InvalidFlow.
        try {
            val default = getDefaultFlow().also { flowValidator.validate(it) }
            val exception =
                valueResult.exceptionOrNull() ?: UnknownException("Unknown validation error")

            return TestaniaResult.DefaultFlow(
                flow = default,
                error = exception
            )
        } catch (ex: Throwable) {
            return TestaniaResult.InvalidFlow(ex)
        }
    }

    override suspend fun loadExactFLow(flowName: String): TestaniaFlowApiModel {
        // Stops at 30 attempts or 60 seconds, whichever comes first; the timeout throws
        // TimeoutCancellationException, and an attempt made while offline still counts.
        return withTimeout(timeMillis = 60_000) {
            var attempts = 0
            var flow: TestaniaFlowApiModel? = null
            val maxAttempts = 30
            while (flow == null && attempts < maxAttempts) {
                attempts += 1
                val resultFlow = loadFlow()
                if (resultFlow is TestaniaResult.ValidFlow && resultFlow.flow.name == flowName) {
                    flow = resultFlow.flow
                    break
                }
                // Clearing makes the next loadFlow skip the stored flow and fetch again.
                clearCache()
            }
            // After 30 misses this throws IllegalArgumentException.
            requireNotNull(flow) { "cannot fetch flow with name: $flowName" }
        }
    }

    private fun isInternetAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val network = connectivityManager?.activeNetwork
        val networkCapabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        // Only cellular, Wi-Fi, VPN and Wi-Fi Aware transports count; any other transport, such as
        // Ethernet, is treated as offline.
        return networkCapabilities != null && (networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_VPN
        ) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI_AWARE
        ))
    }
}
