/*
 * Wires the generic tracker map to the workout's map tracker, using the same tracker for
 * construction and state.
 */
package tech.torravel.walkfit.ui.workout.adapter.map;

import io.MapLayer;
import io.MapSettings;

import map.TrackerMapViewModel;

import tracker.TrackerState;

import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository;

public final class WorkoutTrackerMapViewModel extends TrackerMapViewModel {

    public final WorkoutRepository workoutRepository;

    public WorkoutTrackerMapViewModel(MapSettings settings, MapLayer layer, WorkoutRepository workoutRepository) {
        // The superclass gets the map tracker directly, because workoutRepository is not yet
        // assigned at this point.
        super(settings, layer, workoutRepository.database.mapTracker);

        this.workoutRepository = workoutRepository;
    }

    @Override
    public final TrackerState trackerState() {
        return workoutRepository.database.mapTracker.state();
    }
}
