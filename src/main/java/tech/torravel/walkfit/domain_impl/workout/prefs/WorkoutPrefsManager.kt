/*
 * Declares the workout settings held as DataStore wrapper values: dates for the last training-plan
 * sync and the after-workout unlock, an integer unlock state, a congratulations flag, treadmill,
 * GPS and audio-guidance switches, and GPS accuracy and update-frequency integers.
 */
package tech.torravel.walkfit.domain_impl.workout.prefs

import java.time.LocalDate
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.DataStoreValue

/**
 * The three dates may be absent; the other values are non-null DataStore values.
 */
interface WorkoutPrefsManager {

    val lastSyncTrainingPlansDate: DataStoreValue<LocalDate>
    val unlockAfterWorkoutCompleteDate: DataStoreValue<LocalDate>
    val unlockAfterWorkoutCompleteStates: DataStoreNonNullValue<Int>
    val isNeedToShowCongratsReachedLevel: DataStoreNonNullValue<Boolean>
    val hasIsTreadmillEnabled: DataStoreNonNullValue<Boolean>
    val treadmillEnabled: DataStoreNonNullValue<Boolean>
    val isGpsEnabled: DataStoreNonNullValue<Boolean>
    val gpsAccuracy: DataStoreNonNullValue<Int>
    val gpsUpdateFrequency: DataStoreNonNullValue<Int>
    val isAudioGuidanceEnabled: DataStoreNonNullValue<Boolean>
}
