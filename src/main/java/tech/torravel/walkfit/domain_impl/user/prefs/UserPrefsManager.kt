package tech.torravel.walkfit.domain_impl.user.prefs

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_core_android.data_store.DataStoreValue
import tech.torravel.walkfit.models.user.MutableUser

/**
 * Объект управления user prefs
 */
interface UserPrefsManager {

    /**
     * The user's currency code.
     */
    val testaniaStore: DataStoreValue<String>

    /**
     * The auth token; null when signed out.
     */
    val userPref: DataStoreValue<String>

    /**
     * The date the user's features were last synced.
     */
    val goalValue: DataStoreValue<LocalDate>
    val trackedUserFeatures: DataStoreValue<Set<String>>

    /**
     * The date the user was last synced.
     */
    val lastSyncDate: DataStoreValue<LocalDate>

    /**
     * The user built during onboarding, kept until sign-up.
     */
    fun onBoardingUser(): DataStoreValue<MutableUser>

    /**
     * The key of the status the last purchase validation answered; null until one has run.
     */
    val purchaseValidationStatus: DataStoreValue<String>

    val authToken: Flow<String?>
        get() = userPref.updates

}
