package tech.torravel.walkfit.domain_impl.widgets.interactors

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.fitapps_core_android.data_store.DataStoreValue
import tech.torravel.walkfit.domain.widgets.interactors.GetWidgetsEnableDateInteractor
import tech.torravel.walkfit.domain_impl.widgets.prefs.WidgetsPrefsManager

@Bound
internal class GetWidgetsEnableDateInteractorImpl(
    private val prefsManager: WidgetsPrefsManager,
) : GetWidgetsEnableDateInteractor {
    /**
     * Returns the wrapper without reading it, and callers read the value themselves. The Long is
     * nullable, so a missing date is allowed.
     */
    override fun invoke(): DataStoreValue<Long?> {
        return prefsManager.getWidgetsEnableDate()
    }
}
