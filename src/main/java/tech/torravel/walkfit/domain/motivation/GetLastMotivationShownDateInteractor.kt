/*
 * Declares one invoke operator that returns a LocalDate wrapped in a DataStoreValue.
 */
package tech.torravel.walkfit.domain.motivation

import java.time.LocalDate
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

interface GetLastMotivationShownDateInteractor {
    operator fun invoke(): DataStoreValue<LocalDate>
}
