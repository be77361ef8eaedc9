package tech.torravel.walkfit.domain_impl.widgets.prefs

import java.time.LocalDate
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

interface WidgetsPrefsManager {

    /**
     * Unset until widgets are first enabled, so callers must handle no date.
     */
    fun getWidgetsEnableDate(): DataStoreValue<LocalDate>

    fun needToShowWidgetsIntro(): DataStoreNonNullValue<Boolean>

    fun userSawWidgetsScreen(): DataStoreNonNullValue<Boolean>
}
