package tech.torravel.walkfit.domain.widgets.interactors

import java.time.Instant
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

/**
 * The stored Instant is nullable, so readers must handle the case with no date.
 */
interface GetWidgetsEnableDateInteractor {
    operator fun invoke(): DataStoreValue<Instant?>
}
