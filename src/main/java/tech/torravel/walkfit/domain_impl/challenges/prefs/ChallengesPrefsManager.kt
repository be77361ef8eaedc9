package tech.torravel.walkfit.domain_impl.challenges.prefs

import tech.torravel.fitapps_core_android.data_store.DataStoreValue

/**
 * Exposes one Boolean store value for challenges.
 */
interface ChallengesPrefsManager {
    val challengesStoreValue: DataStoreValue<Boolean>
}
