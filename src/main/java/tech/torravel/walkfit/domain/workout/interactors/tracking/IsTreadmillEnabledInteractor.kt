package tech.torravel.walkfit.domain.workout.interactors.tracking

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue

interface IsTreadmillEnabledInteractor {
    // The user's treadmill setting, to read or update.
    operator fun invoke(): DataStoreNonNullValue<Boolean>
}
