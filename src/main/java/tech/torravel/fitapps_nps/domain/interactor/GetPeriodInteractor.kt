/*
 * Holds an NpsPrefsManager but declares no methods or other members.
 */
package tech.torravel.fitapps_nps.domain.interactor

import tech.torravel.fitapps_nps.data.local.prefs.NpsPrefsManager

class GetPeriodInteractor(
    val prefsManager: NpsPrefsManager
) {

}
