/*
 * Applies one small conversion to an untyped argument, picked by selector. Any selector other than
 * 0 to 4 reads the broadcast-start flag.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewListItem
import tech.torravel.walkfit.models.remote_configs.RemoteConfigs

// Small mappers for download filtering, list keys, exercise ids and remote config flags, chosen by selector.
class WorkoutPreviewMappers(
    val selector: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            // A whitespace-only URL such as " " yields false.
            0 -> (p1 as WorkoutPreviewViewModel.UrlToDownload).url.isNotBlank()
            1 -> (p1 as WorkoutPreviewListItem).key
            2 -> (p1 as WorkoutPreviewListItem).contentType
            // Skips the first two exercises: five give the last three ids, and two or fewer give
            // an empty list.
            3 -> (p1 as List<WorkoutExercise>).drop(2).map { it.id }
            4 -> (p1 as RemoteConfigs).isIndoorStepsEnabled
            else -> (p1 as RemoteConfigs).isBroadcastStartOnTrackerScreenEnabled
        }
    }
}
