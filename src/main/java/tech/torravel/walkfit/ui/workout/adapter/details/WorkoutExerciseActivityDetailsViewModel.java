/*
 * Produces activity details for a workout exercise by combining a local state with metrics and
 * fitness flows. The combined result is computed on the t0_2.b context and held within this view
 * model's scope.
 */
package tech.torravel.walkfit.ui.workout.adapter.details;

import ad.t0_2;

import android.content.Context;

import tech.torravel.fitapps_arch.BaseViewModel;

import dd.g1_2;
import dd.l1_2;
import dd.x0_2;

import details.ActivityDetailsFactory;

import detailscombine.ActivityDetailsCombiner;

import fitness.FitnessObserver;

import flows.StateFlows;

import metrics.MetricsObserver;

import utils.DimensionUtils;

import xb.x_2;

public final class WorkoutExerciseActivityDetailsViewModel extends BaseViewModel {

    public final l1_2 detailsState;
    public final x0_2 detailsFlow;

    public WorkoutExerciseActivityDetailsViewModel(
        MetricsObserver metricsObserver,
        FitnessObserver fitnessObserver,
        Context context
    ) {
        super(0);
        // The same x_2.a value seeds detailsState and the factory-built value passed to stateIn,
        // so both start from the same input.
        x_2 emptyList = x_2.a;
        this.detailsState = StateFlows.create(emptyList);
        // Combine uses the current value from each source, so a new value in detailsState, metrics
        // or fitness re-runs ActivityDetailsCombiner with the context.
        this.detailsFlow = DimensionUtils.stateIn(DimensionUtils.flowOn(DimensionUtils.combine(detailsState, metricsObserver.observe(), fitnessObserver.observe(), new ActivityDetailsCombiner(context, null)), t0_2.b), scopeHolder.scope, g1_2.a_2.a(), ActivityDetailsFactory.create(emptyList));
    }
}
