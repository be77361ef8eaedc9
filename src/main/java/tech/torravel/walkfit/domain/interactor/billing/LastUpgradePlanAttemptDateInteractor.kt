package tech.torravel.walkfit.domain.interactor.billing

import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.DataStoreValue
import tech.torravel.walkfit.data.main.prefs.PrefsManagerImpl

/**
 * Holds the date the upgrade plan screen was last opened, kept in the app preferences, so it is
 * offered at most once a day.
 */
class LastUpgradePlanAttemptDateInteractor @Inject constructor(prefsManager: PrefsManagerImpl) {

    val prefs = Prefs(prefsManager.lastUpgradePlanAttemptValue)

    class Prefs(val lastUpgradePlanAttemptDate: DataStoreValue<LocalDate>)
}
