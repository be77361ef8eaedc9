package tech.torravel.walkfit.features.workout.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.chromecast.model.ChromeCastSessionEvent

// When firstOnly is set, only the first event is collected
suspend fun collectBroadcastEvents(
    events: Flow<ChromeCastSessionEvent>,
    firstOnly: Boolean,
    viewModel: WorkoutPreviewViewModel
) {
    (if (firstOnly) events.take(1) else events)
        .collect(WorkoutPreviewBroadcastCollector(viewModel))
}
