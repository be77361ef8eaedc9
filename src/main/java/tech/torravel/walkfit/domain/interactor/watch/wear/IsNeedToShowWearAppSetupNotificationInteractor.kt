/*
 * Decides whether the wear-app setup notification should be shown. It returns false when the
 * stored settings flag is true; otherwise it returns true only when the first emitted wear
 * integration status reports no app.
 */
package tech.torravel.walkfit.domain.interactor.watch.wear

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.data.main.prefs.PrefsManager
import tech.torravel.walkfit.domain_impl.wear.interactors.GetWearIntegrationStatusInteractorImpl

class IsNeedToShowWearAppSetupNotificationInteractor @Inject constructor(
    private val prefsManager: PrefsManager,
    private val getWearIntegrationStatusInteractor: GetWearIntegrationStatusInteractorImpl,
) {

    suspend operator fun invoke(): Boolean = withContext(Dispatchers.IO) {
        if (prefsManager.getSettingsValue().get()) return@withContext false
        val integrationStatus = getWearIntegrationStatusInteractor.observeIntegrationStatus()
        // first() suspends until the status flow emits once, then stops collecting.
        !integrationStatus.first().hasApp
    }
}
