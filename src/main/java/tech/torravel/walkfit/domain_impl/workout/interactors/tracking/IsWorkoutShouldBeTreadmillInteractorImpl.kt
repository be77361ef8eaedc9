/*
 * Emits whether a given activity should be tracked as a treadmill workout. It combines updates of
 * the hasIsTreadmillEnabled preference with the activity type that the repository holds for the
 * id. The result is true only when the preference is true and the type is WALKING. For example, a
 * RUNNING type gives false even with the preference on.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.tracking

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.domain.workout.interactors.tracking.IsWorkoutShouldBeTreadmillInteractor
import tech.torravel.walkfit.domain_impl.workout.prefs.WorkoutPrefsManager
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository

@Bound
class IsWorkoutShouldBeTreadmillInteractorImpl @Inject constructor(
    private val prefsManager: WorkoutPrefsManager,
    private val repository: WorkoutRepository,
) : IsWorkoutShouldBeTreadmillInteractor {

    override operator fun invoke(activityId: Long): Flow<Boolean> {
        val treadmillPrefFlow = prefsManager.hasIsTreadmillEnabled.updates()
        val activityTypeFlow = repository.getWorkoutActivityType(activityId)
        // combine emits nothing until both flows have emitted once, and after that it re-evaluates
        // whenever either flow changes.
        return combine(treadmillPrefFlow, activityTypeFlow) { hasIsTreadmillEnabled, activityType ->
            hasIsTreadmillEnabled && activityType == WorkoutActivityType.WALKING
        }
    }
}
