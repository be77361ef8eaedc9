/*
 * Holds the repositories that a workout screen uses, plus two state holders. statusState is
 * created with WorkoutStatus.Initial and is owned by this view model. trainingState is taken from
 * the user repository's workout tracker.
 */
package tech.torravel.walkfit.ui.workout;

import tech.torravel.fitapps_arch.BaseViewModel;

import dd.l1_2;

import flows.StateFlows;

import plan.PlanRepository;

import tech.torravel.walkfit.domain_impl.user.repository.UserRepository;

import status.WorkoutStatus;

import tracker.TrackerState;

import workout.SessionRepository;
import workout.StatsRepository;
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository;

public final class WorkoutViewModel extends BaseViewModel {

    public final PlanRepository planRepository;
    public final WorkoutRepository exerciseRepository;
    public final SessionRepository sessionRepository;
    public final StatsRepository statsRepository;
    public final UserRepository userRepository;

    public final l1_2 statusState;
    public final TrackerState trainingState;

    public WorkoutViewModel(
        PlanRepository planRepository,
        WorkoutRepository exerciseRepository,
        SessionRepository sessionRepository,
        StatsRepository statsRepository,
        UserRepository userRepository
    ) {
        super(0);
        this.planRepository = planRepository;
        this.exerciseRepository = exerciseRepository;
        this.sessionRepository = sessionRepository;
        this.statsRepository = statsRepository;
        this.userRepository = userRepository;

        // Each view model gets its own status holder, so status is not shared between instances.
        this.statusState = StateFlows.create(WorkoutStatus.Initial);
        // The tracker state is read once, here; replacing the tracker afterwards would not change
        // this field.
        this.trainingState = userRepository.database.workoutTracker.state();
    }
}
