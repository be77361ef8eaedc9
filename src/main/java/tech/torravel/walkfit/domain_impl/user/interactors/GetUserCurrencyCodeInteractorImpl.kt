/*
 * Reads the user's currency code from the testaniaStore preference, unless the debug overlay and
 * debug mocking are both enabled.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.domain.user.interactors.GetUserCurrencyCodeInteractor
import tech.torravel.walkfit.domain_impl.user.prefs.UserDebugPrefsManager
import tech.torravel.walkfit.domain_impl.user.prefs.UserPrefsManager
import tech.torravel.walkfit.utils.DebugHelperImpl

@Bound
class GetUserCurrencyCodeInteractorImpl @Inject constructor(
    private val prefsManager: UserPrefsManager,
    private val debugPrefManager: UserDebugPrefsManager,
    private val debugHelper: DebugHelperImpl,
) : GetUserCurrencyCodeInteractor {

    suspend operator fun invoke(): String? {
        // With both flags on, the stored value is never read and the result is null. If either
        // flag is off, the stored value is returned.
        if (debugHelper.isDebugOverlayEnabled() && debugPrefManager.isMockEnabled()) return null

        return prefsManager.testaniaStore.get()
    }
}
