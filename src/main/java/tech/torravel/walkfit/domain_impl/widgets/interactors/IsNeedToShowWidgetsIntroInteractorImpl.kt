/*
 * Exposes the stored flag for whether the widgets intro should still be shown, read straight from
 * the widgets preference manager as a non-null data store value.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.walkfit.domain.widgets.interactors.IsNeedToShowWidgetsIntroInteractor
import tech.torravel.walkfit.domain_impl.widgets.prefs.WidgetsPrefsManager

@Bound
internal class IsNeedToShowWidgetsIntroInteractorImpl @Inject constructor(
    private val prefsManager: WidgetsPrefsManager,
) : IsNeedToShowWidgetsIntroInteractor {

    override operator fun invoke(): DataStoreNonNullValue<Boolean> = prefsManager.needToShowWidgetsIntro()
}
