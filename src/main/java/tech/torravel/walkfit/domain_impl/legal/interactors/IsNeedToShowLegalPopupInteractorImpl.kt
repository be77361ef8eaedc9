package tech.torravel.walkfit.domain_impl.legal.interactors

import tech.torravel.fitapps_core_android.data_store.get
import it.czerwinski.android.hilt.annotations.Bound
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.domain.legal.IsNeedToShowLegalPopupInteractor
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import javax.inject.Inject

@Bound
class IsNeedToShowLegalPopupInteractorImpl @Inject constructor(
    private val remoteConfigsProvider: RemoteConfigsProvider,
    private val getLastLegalAgreedInteractor: GetLastLegalAgreedInteractorImpl
) : IsNeedToShowLegalPopupInteractor {

    // config updatedAt - the updated time of the config when an update to legal agreements was made
    // prefs manager updatedAt = the updated time of last legal agreed time
    override suspend operator fun invoke(): Boolean {
        // Only the first emitted config is used; a null config means no popup.
        val config = remoteConfigsProvider.getRemoteConfigValue { it.legalPopupConfig }.first()
            ?: return false
        val lastLegalAgreed = config.highlightUrl
        // A blank highlightUrl suppresses the popup before any prefs read.
        if (lastLegalAgreed.isBlank()) return false

        val prefsTime = getLastLegalAgreedInteractor.prefsManager.legalPrefs.get()
        // Strict comparison: equal times, e.g. updatedAt 100 and stored 100, give false.
        prefsTime?.let {
            // Show the popup if the config was updated after the last agreement
            return (config.updatedAt) > it
        }

        // If the prefs is undefined, return true
        return true
    }

}
