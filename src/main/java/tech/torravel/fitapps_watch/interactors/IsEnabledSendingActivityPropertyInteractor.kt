/*
 * Exposes the stored sending-activity flag as a readable and writable property.
 */
package tech.torravel.fitapps_watch.interactors

import tech.torravel.fitapps_watch.data.prefs.PrefsManager
import tech.torravel.fitapps_watch.interactors.base.property.PropertyDelegateInteractor

/**
 * Reads and writes go through PrefsManager's isEnabledSendingActivity via the bound property
 * reference.
 */
class IsEnabledSendingActivityPropertyInteractor(prefsManager: PrefsManager):
    PropertyDelegateInteractor<Boolean>(prefsManager::isEnabledSendingActivity)
