/*
 * Answers whether to show the survey: true only when active days are 3, 7, 14 or 30 and npsShown
 * is still false, which it then sets, so repeat calls return false.
 */
package tech.torravel.fitapps_nps.domain.interactor

import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.fitapps_nps.data.local.prefs.NpsPrefsManager

class NeedToShowNpsInteractor(
    private val prefsManager: NpsPrefsManager
) {
    suspend operator fun invoke(): Boolean {
        if (prefsManager.activeDays.get() !in listOf(3, 7, 14, 30)) {
            return false
        }
        return if (!prefsManager.npsShown.get()) {
            prefsManager.npsShown.set(true)
            true
        } else {
            false
        }
    }
}
