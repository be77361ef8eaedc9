/*
 * Exposes the last synced StepsSyncData kept in PrefsManager, through PropertyDelegateInteractor
 * bound to that property reference.
 */
package tech.torravel.fitapps_watch.interactors

import tech.torravel.fitapps_watch.data.model.StepsSyncData
import tech.torravel.fitapps_watch.data.prefs.PrefsManager
import tech.torravel.fitapps_watch.interactors.base.property.PropertyDelegateInteractor

/**
 * Nullable, so the stored steps data may be absent.
 */
internal class LastStepsSyncPropertyInteractor(
    prefsManager: PrefsManager,
) : PropertyDelegateInteractor<StepsSyncData?>(prefsManager::lastSyncStepsData)
