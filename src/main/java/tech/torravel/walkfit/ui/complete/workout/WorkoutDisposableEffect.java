/*
 * A one-argument callback that ignores its scope argument and returns a new
 * WorkoutDisposableResult built from the captured workout view model. The fragment passes it with
 * a constant key.
 */
package tech.torravel.walkfit.ui.complete.workout;

import jc.l_2;

import workoutcomplete.WorkoutDisposableResult;

public final class WorkoutDisposableEffect extends l_2 implements ic.l_2 {

    public final WorkoutCompleteViewModel viewModel;

    public WorkoutDisposableEffect(WorkoutCompleteViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object disposableEffectScope) {
        return new WorkoutDisposableResult(this.viewModel);
    }
}
