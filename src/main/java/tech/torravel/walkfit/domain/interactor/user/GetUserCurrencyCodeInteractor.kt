/*
 * Hilt builds this interactor with the preferences manager, the debug preferences manager and the
 * application Context, and keeps all three as private properties.
 */
package tech.torravel.walkfit.domain.interactor.user

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import tech.torravel.walkfit.data.main.prefs.PrefsManager
import tech.torravel.walkfit.data.main.prefs.WalkDebugPrefManager

class GetUserCurrencyCodeInteractor @Inject internal constructor(
    private val prefsManager: PrefsManager,
    private val debugPrefManager: WalkDebugPrefManager,
    @ApplicationContext private val context: Context
)
