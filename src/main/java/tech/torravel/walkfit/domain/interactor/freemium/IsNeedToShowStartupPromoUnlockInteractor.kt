/*
 * Decides whether the promo unlock shows at startup by running checks in order and returning false
 * at the first that fails. The checks are the remote first-session flag, a first session, an
 * account created today, then no completed transaction and unpaid freemium status. Each flow is
 * read once with first, so the call suspends until that flow emits.
 */
package tech.torravel.walkfit.domain.interactor.freemium

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.flow.first

import tech.torravel.fitapps_core_android.data_store.read
import tech.torravel.walkfit.data.main.prefs.PrefsManager
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserCreatedDateInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.IsUnpaidFreemiumUserInteractorImpl
import tech.torravel.walkfit.remote_config.provider.RemoteConfigsProvider

class IsNeedToShowStartupPromoUnlockInteractor @Inject constructor(
    private val prefsManager: PrefsManager,
    private val getUserCreatedDateInteractor: GetUserCreatedDateInteractorImpl,
    private val isUnpaidFreemiumUserInteractor: IsUnpaidFreemiumUserInteractorImpl,
    private val remoteConfigsProvider: RemoteConfigsProvider
) {
    suspend fun shouldShowStartupPromoUnlock(): Boolean {
        val promoUnlockFirstSessionEnabled = remoteConfigsProvider
            .observeNonNullConfigs()
            .first().firstSessionPromoUnlock

        if (!promoUnlockFirstSessionEnabled) {
            return false
        }

        val sessionCount = prefsManager.sessionCount.read()
        // Only a count of exactly 1 passes; 0 or 2 both fail.
        val isFirstSession = sessionCount == 1
        if (!isFirstSession) {
            return false
        }

        val createDate = getUserCreatedDateInteractor().first()?.toLocalDate()
            ?: return false

        // Compares calendar dates, so an account created yesterday fails even just after midnight.
        if (createDate != LocalDate.now()) {
            return false
        }

        val hasCompletedTransaction = prefsManager.hasCompletedTransaction.read()
        // The stored transaction flag is checked first, so the unpaid-freemium flow is collected
        // only when no transaction is recorded.
        return !hasCompletedTransaction && isUnpaidFreemiumUserInteractor().first()
    }
}
