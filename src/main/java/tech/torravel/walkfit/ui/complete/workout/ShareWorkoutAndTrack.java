/*
 * A no-argument callback that runs two steps in order. First it starts ExitTask in the caller's
 * coroutine scope, using the same arguments as LaunchFragmentTask. Then it starts CloseTask on the
 * workout view model through BaseViewModel.launch. The two tasks go to different scopes: the
 * remembered composition scope and the view model's launch helper.
 */
package tech.torravel.walkfit.ui.complete.workout;

import ad.i0_2;

import tech.torravel.fitapps_arch.BaseViewModel;

import complete.CloseTask;

import ic.a_2;

import jc.l_2;

import q4.j_2;

import wb.y_2;

import workoutcomplete.ExitTask;

public final class ShareWorkoutAndTrack extends l_2 implements a_2 {

    public final i0_2 coroutineScope;

    public final px.a_2 screenState;

    public final WorkoutCompleteViewModel viewModel;

    public final j_2 navController;

    public final WorkoutCompleteComposeFragment fragment;

    public ShareWorkoutAndTrack(j_2 navController, i0_2 coroutineScope, WorkoutCompleteComposeFragment fragment, WorkoutCompleteViewModel viewModel, px.a_2 screenState) {
        super(0);
        this.viewModel = viewModel;
        this.coroutineScope = coroutineScope;
        this.screenState = screenState;
        this.navController = navController;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // This call is the same as the one in LaunchFragmentTask.invoke; keep the two matched if
        // ExitTask's arguments change.
        za.j_2.A(this.coroutineScope, null, null, new ExitTask(this.screenState, this.viewModel, this.navController, this.fragment, null), 3);
        WorkoutCompleteViewModel workoutCompleteViewModel = this.viewModel;
        BaseViewModel.launch(workoutCompleteViewModel, null, false, null, new CloseTask(workoutCompleteViewModel, null), 7);
        return y_2.a;
    }
}
