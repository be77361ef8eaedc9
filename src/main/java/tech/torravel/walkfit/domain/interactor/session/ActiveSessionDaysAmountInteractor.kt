package tech.torravel.walkfit.domain.interactor.session

import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.walkfit.data.main.prefs.PrefsManager

/**
 * Its only dependency is PrefsManager, held as a private property.
 */
class ActiveSessionDaysAmountInteractor @Inject constructor(
    private val prefsManager: PrefsManager,
) {
    /** The stored count of days the app was opened on. */
    operator fun invoke(): DataStoreNonNullValue<Int> = prefsManager.uniqueAppOpenDaysCount()
}
