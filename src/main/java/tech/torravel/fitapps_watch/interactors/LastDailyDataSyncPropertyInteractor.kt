/*
 * Exposes the last synced DailyActivity kept in PrefsManager as a property, through
 * PropertyDelegateInteractor.
 */
package tech.torravel.fitapps_watch.interactors

import tech.torravel.fitapps_watch.data.model.DailyActivity
import tech.torravel.fitapps_watch.data.prefs.PrefsManager
import tech.torravel.fitapps_watch.interactors.base.property.PropertyDelegateInteractor

/**
 * The nullable type parameter lets the stored activity be absent, as null.
 */
internal class LastDailyDataSyncPropertyInteractor(
    prefsManager: PrefsManager,
) : PropertyDelegateInteractor<DailyActivity?>(prefsManager::lastSyncDailyActivity)
