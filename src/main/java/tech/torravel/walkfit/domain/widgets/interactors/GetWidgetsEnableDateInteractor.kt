package tech.torravel.walkfit.domain.widgets.interactors

import java.time.LocalDate
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

/**
 * The stored date is unset until widgets are first enabled, so readers must handle no date.
 */
interface GetWidgetsEnableDateInteractor {
    operator fun invoke(): DataStoreValue<LocalDate>
}
