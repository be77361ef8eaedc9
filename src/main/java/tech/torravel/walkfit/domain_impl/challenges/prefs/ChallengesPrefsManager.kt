package tech.torravel.walkfit.domain_impl.challenges.prefs

import java.time.LocalDate
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

/**
 * Exposes the date the New Year challenge reminder was last shown.
 */
interface ChallengesPrefsManager {
    fun lastNewYearChallengeReminderShownDate(): DataStoreValue<LocalDate>
}
