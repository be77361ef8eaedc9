/*
 * Returns the access scopes stored in PrefsManager, read fresh on each call.
 */
package tech.torravel.fitapps_watch.interactors

import tech.torravel.fitapps_watch.data.prefs.PrefsManager

class GetAccessScopesInteractor(
    val prefsManager: PrefsManager
) {
    operator fun invoke() = prefsManager.accessScopes
}
