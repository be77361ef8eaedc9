package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core_android.data_store.read
import tech.torravel.fitapps_core_android.data_store.write
import tech.torravel.walkfit.domain.workout.interactors.training_plan.SyncTrainingPlansInterector
import tech.torravel.walkfit.domain.workout.model.SyncTrainingPlansRequestPriority
import tech.torravel.walkfit.domain_impl.workout.prefs.WorkoutPrefsManager

@Bound
class SyncTrainingPlansInterectorImpl @Inject constructor(
    val syncWorkoutContentInteractor: SyncWorkoutContentInteractorImpl,
    val prefsManager: WorkoutPrefsManager
) : SyncTrainingPlansInterector {

    /**
     * Returns false when a LOW request is skipped; otherwise returns the result of the content
     * sync.
     */
    override suspend fun syncTrainingPlans(priority: SyncTrainingPlansRequestPriority): Boolean = withContext(Dispatchers.Default) {
        val currentDate = LocalDate.now()
        if (priority == SyncTrainingPlansRequestPriority.LOW) {

            val lastSyncTrainingPlansDate = prefsManager.lastSyncTrainingPlansDate.read()
            // abs makes a stored date in the future count as recent too. For example, a sync 2
            // days ago (or 2 days ahead) is skipped, and one 3 days ago runs, as does a first sync.
            val diff = lastSyncTrainingPlansDate?.let { abs(ChronoUnit.DAYS.between(it, currentDate)) } ?: Long.MAX_VALUE
            if (diff < 3) {
                // The last training plans synchronization was done less than 3 days ago
                return@withContext false
            }
        }

        // Only HIGH forces the sync; every non-HIGH request that gets here passes false.
        val force = priority == SyncTrainingPlansRequestPriority.HIGH

        val result = syncWorkoutContentInteractor.invoke(force)

        // Written after the sync whatever it returns, but not if it throws.
        prefsManager.lastSyncTrainingPlansDate.write(currentDate)

        result
    }
}
