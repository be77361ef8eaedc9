package tech.torravel.walkfit.domain_impl.widgets.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.DataStoreValue
import tech.torravel.walkfit.domain.widgets.interactors.GetWidgetsEnableDateInteractor
import tech.torravel.walkfit.domain_impl.widgets.prefs.WidgetsPrefsManager

@Bound
internal class GetWidgetsEnableDateInteractorImpl @Inject constructor(
    private val prefsManager: WidgetsPrefsManager,
) : GetWidgetsEnableDateInteractor {
    /**
     * Returns the wrapper without reading it, and callers read the value themselves; it reads
     * null while no date is stored.
     */
    override fun invoke(): DataStoreValue<LocalDate> {
        return prefsManager.getWidgetsEnableDate()
    }
}
