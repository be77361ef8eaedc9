/*
 * Declares the main preference contract: every setting is handed out as a DataStoreValue or
 * DataStoreNonNullValue wrapper, some as properties and some as getter functions, while
 * clearPreferences and the guide page pair are suspend calls that act on the store directly.
 */
package tech.torravel.walkfit.data.main.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import java.time.LocalDate
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

/**
 * Values come in two wrappers, DataStoreValue and DataStoreNonNullValue. The locale, region and
 * onboarding values are the rate-us attempts, rating-set flag and last attempt date the debug menu
 * resets.
 */
interface PrefsManager {

    val appRatingWasSet: DataStoreNonNullValue<Boolean>
    val rateUsAttempts: DataStoreNonNullValue<Int>
    val lastRateUsDate: DataStoreValue<LocalDate>
    /**
     * Suspends because it writes to the store; which keys it clears is left to the implementation.
     */
    suspend fun clearPreferences()

    val rateUsState: DataStoreNonNullValue<Int>
    val rateUsStep: DataStoreNonNullValue<Int>
    val goalValue: DataStoreValue<LocalDate>

    fun getAppVersionNameBeforeUpdate(): DataStoreNonNullValue<String>
    /**
     * Hands out a Preferences DataStore itself, so writes made through it go around the wrappers
     * declared here.
     */
    fun getDataStore2(): DataStore<Preferences>
    val goalsUpdateCount: DataStoreNonNullValue<Int>
    fun lastDailyGoalsStatusDate(): DataStoreValue<LocalDate>
    val wearAppSetupNotificationShown: DataStoreNonNullValue<Boolean>
    val fitbitIntegrationNotificationDisplayed: DataStoreNonNullValue<Boolean>
    fun wasNotificationPermissionRequested(): DataStoreNonNullValue<Boolean>

    fun getSettingsValue(): DataStoreNonNullValue<Boolean>
    val localeValue: DataStoreNonNullValue<Int>
    val regionValue: DataStoreNonNullValue<Boolean>
    val onboardingValue: DataStoreValue<LocalDate>
    val goalStatusDailyDate: DataStoreValue<LocalDate>
    val timeValue: DataStoreValue<LocalDate>
    val unitsValue: DataStoreNonNullValue<Int>
    val tokenValue: DataStoreNonNullValue<Int>
    val sessionCount: DataStoreNonNullValue<Int>
    val hasCompletedTransaction: DataStoreNonNullValue<Boolean>
    val promoUnlockLastShownDate: DataStoreValue<LocalDate>
    fun internalUnlockAttemptDate(): DataStoreValue<LocalDate>
    fun uniqueAppOpenDaysCount(): DataStoreNonNullValue<Int>
    fun wasIntegrationsPromoDialogDisplayed(): DataStoreNonNullValue<Boolean>
    fun isIntegrationsPromoDisabled(): DataStoreNonNullValue<Boolean>
    fun integrationsPromoDeviceIds(): DataStoreNonNullValue<Int>
    fun integrationsPromoStatus(): DataStoreNonNullValue<Int>
    /**
     * Unlike every other Boolean here, which uses DataStoreNonNullValue, this one is a
     * DataStoreValue.
     */
    val isUserPastGuidesPaymentScreen: DataStoreValue<Boolean>
    /**
     * The read and the write are addressed by the same guideId and sectionId pair, so a page set
     * for one pair is read back only with identical strings.
     */
    suspend fun getGuideLastSeenPage(guideId: String, sectionId: String): Int
    suspend fun setGuideLastSeenPage(guideId: String, sectionId: String, page: Int)
}
