/*
 * Exposes the stored isEnabledUsingActivityData preference as a Boolean property, by handing the
 * PrefsManager property reference to PropertyDelegateInteractor.
 */
package tech.torravel.fitapps_watch.interactors

import tech.torravel.fitapps_watch.data.prefs.PrefsManager
import tech.torravel.fitapps_watch.interactors.base.property.PropertyDelegateInteractor

class IsEnabledUsingActivityDataPropertyInteractor(
    prefsManager: PrefsManager,
) : PropertyDelegateInteractor<Boolean>(prefsManager::isEnabledUsingActivityData)
