/*
 * A no-argument callback that starts ExitTask in the coroutine scope supplied by the caller,
 * passing it the screen state, view model, navigation object and fragment. The task is not started
 * through the view model's launch helper. The workout fragment supplies a scope that it keeps
 * across recompositions.
 */
package tech.torravel.walkfit.ui.complete.workout;

import ad.i0_2;

import ic.a_2;

import jc.l_2;

import q4.j_2;

import wb.y_2;

import workoutcomplete.ExitTask;

public final class LaunchFragmentTask extends l_2 implements a_2 {

    public final i0_2 coroutineScope;

    public final px.a_2 screenState;

    public final WorkoutCompleteViewModel viewModel;

    public final j_2 navController;

    public final WorkoutCompleteComposeFragment fragment;

    /**
     * The parameter order differs from the field order: callers pass navController first and
     * screenState last.
     */
    public LaunchFragmentTask(j_2 navController, i0_2 coroutineScope, WorkoutCompleteComposeFragment fragment, WorkoutCompleteViewModel viewModel, px.a_2 screenState) {
        super(0);
        this.coroutineScope = coroutineScope;
        this.screenState = screenState;
        this.viewModel = viewModel;
        this.navController = navController;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        za.j_2.A(this.coroutineScope, null, null, new ExitTask(this.screenState, this.viewModel, this.navController, this.fragment, null), 3);
        return y_2.a;
    }
}
