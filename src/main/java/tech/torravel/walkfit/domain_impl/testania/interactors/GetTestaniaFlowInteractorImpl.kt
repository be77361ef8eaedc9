/*
 * Picks the onboarding flow to show and filters it by country. With the debug menu on, it may
 * return the default flow or a flow loaded from a debug base URL. Otherwise it loads the flow from
 * testania, keeps it for the current calendar day and passes it through
 * tryRemovePaymentScreensFromFlowInteractor. All of invoke runs on Dispatchers.Default under one
 * mutex, so callers load and store cachedFlow one at a time. Unless debugPrefsManager reports
 * debug mode, the policy consent screen is then kept only for a "us" country code.
 */
package tech.torravel.walkfit.domain_impl.testania.interactors

import android.content.Context
import android.telephony.TelephonyManager

import dagger.hilt.android.qualifiers.ApplicationContext

import it.czerwinski.android.hilt.annotations.Bound

import java.time.LocalDate
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_testania.client.Testania
import tech.torravel.fitapps_testania.data.model.TestaniaResult
import tech.torravel.walkfit.domain.testania.interactors.GetDefaultTestaniaFlowInteractor
import tech.torravel.walkfit.domain.testania.interactors.GetTestaniaFlowInteractor
import tech.torravel.walkfit.domain_impl.testania.mapping.toTestaniaFlow
import tech.torravel.walkfit.domain_impl.testania.prefs.TestaniaDebugPrefsManager
import tech.torravel.walkfit.models.testania.TestaniaFlow
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.OnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.utils.DebugHelperImpl

@Singleton
@Bound
class GetTestaniaFlowInteractorImpl @Inject constructor(
    private val testania: Testania,
    private val debugPrefsManager: TestaniaDebugPrefsManager,
    private val debugHelper: DebugHelperImpl,
    private val tryRemovePaymentScreensFromFlowInteractor: TryRemovePaymentScreensFromFlowInteractorImpl,
    private val getDefaultTestaniaFlowInteractor: GetDefaultTestaniaFlowInteractor,
    @ApplicationContext private val context: Context,
) : GetTestaniaFlowInteractor {
    /**
     * Serializes invoke, so one caller cannot interleave with another's read-check-write of
     * cachedFlow in loadFlow.
     */
    private val mutex = Mutex()
    /**
     * Pairs the flow with the date it was stored. Only loadFlow reads or writes it, always under
     * the mutex.
     */
    private var cachedFlow: Pair<LocalDate, TestaniaFlow>? = null

    // When forceRefresh is true, the flow cached for today is not reused
    override suspend fun invoke(forceRefresh: Boolean): TestaniaFlow = withContext(Dispatchers.Default) {
        mutex.withLock {
            val isDebugEnabled = debugHelper.isDebugMenuEnabled()
            val result = when {
                // Branch order matters: the default-flow switch wins over a debug base URL.
                // Neither debug branch reads or updates the day cache.
                isDebugEnabled && debugPrefsManager.isDefaultTestaniaFlow -> {
                    getDefaultTestaniaFlowInteractor.getDefaultTestaniaFlow()
                }

                (isDebugEnabled && !debugPrefsManager.getBaseUrl().isNullOrBlank()) -> {
                    // The !! holds because the branch condition already checked this getter for
                    // non-blank; the getter is called again here.
                    testania.loadExactFLow(debugPrefsManager.getBaseUrl()!!).toTestaniaFlow()
                }

                else -> {
                    // forceRefresh skips reading the cache, but the freshly loaded flow still
                    // replaces it.
                    tryRemovePaymentScreensFromFlowInteractor(loadFlow(useCache = !forceRefresh))
                }
            }
            if (isDebugEnabled) {
                withContext(Dispatchers.IO) {
                    // A null saved flow stores a null name.
                    val flowName = testania.getSavedFlow()?.name
                    debugPrefsManager.setCachedTestaniaFlowName(flowName)
                    debugPrefsManager.setActualTestaniaFlowName(result.flowName)
                }
            }
            result.filterScreensByCountry()
        }
    }

    private suspend fun loadFlow(useCache: Boolean): TestaniaFlow {
        val currentDate = LocalDate.now()
        val currentFlow: Pair<LocalDate, TestaniaFlow>? = cachedFlow
        // Example: a flow cached on one date is reloaded on the first call of the next day,
        // because the dates differ.
        return if (useCache && currentFlow != null && currentDate == currentFlow.first) {
            currentFlow.second
        } else {
            // InvalidFlow throws its error out of invoke and leaves cachedFlow unchanged.
            when (val result = testania.loadFlow()) {
                is TestaniaResult.ValidFlow -> {
                    try {
                        result.flow.toTestaniaFlow()
                    } catch (exception: Exception) {
                        // A mapping failure is logged and replaced by the default flow, which is
                        // then cached for the day like a loaded one.
                        GlobalExceptionLogger.log(exception)
                        getDefaultTestaniaFlowInteractor.getDefaultTestaniaFlow()
                    }
                }

                is TestaniaResult.DefaultFlow -> {
                    // DefaultFlow carries both an error and a usable flow; the error is logged and
                    // the flow is still mapped and cached.
                    GlobalExceptionLogger.log(result.error)
                    result.flow.toTestaniaFlow()
                }

                is TestaniaResult.InvalidFlow -> throw result.error
            }
                .apply {
                    // Runs only for the two branches that return, so a thrown error never reaches
                    // the cache.
                    cachedFlow = currentDate to this
                }
        }
    }

    private fun TestaniaFlow.filterScreensByCountry(): TestaniaFlow {
        // This check uses debugPrefsManager's flag, while invoke uses debugHelper's.
        return if (debugPrefsManager.isDebugMenuEnabled()) {
            this
        } else {
            val countryCode = getCountryCode()

            // copy keeps every other field; mapNotNull drops only policy consent screens.
            copy(
                data = data.mapNotNull { screen ->
                    when {
                        // The policy consent screen is kept only when the code equals "us",
                        // ignoring case; a null code drops it as well.
                        screen.screen.id == OnBoardingTestaniaFlowScreen.POLICY_CONSENT.id && !countryCode.equals("us", ignoreCase = true) -> null
                        else -> {
                            screen
                        }
                    }
                }
            )
        }
    }

    /**
     * Tries the SIM country, then the network country, then the default locale, each only when the
     * previous step gave null or an empty code.
     */
    private fun getCountryCode(): String? {
        // Any exception from getSystemService, the cast or the ISO read becomes null, so the next
        // source is tried.
        var countryCode =
            try {
                val tm =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                tm.simCountryIso
            } catch (e: Exception) {
                null
            }

        if (countryCode.isNullOrEmpty()) {
            countryCode = try {
                val tm =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                tm.networkCountryIso
            } catch (e: Exception) {
                null
            }
        }

        if (countryCode.isNullOrEmpty()) {
            // takeIf turns a blank locale country into null, so the whole method can return null.
            countryCode = Locale.getDefault().country.takeIf { it.isNotBlank() }
        }
        return countryCode
    }
}
