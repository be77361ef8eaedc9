/*
 * A no-argument callback that launches a ShareTask through BaseViewModel.launch, for the captured
 * workout view model and walk activity, tagged ActivityType.WORKOUT. The fragment builds it only
 * once the activity is non-null, and the activity is fixed at construction.
 */
package tech.torravel.walkfit.ui.complete.workout;

import tech.torravel.fitapps_arch.BaseViewModel;

import complete.ShareTask;

import ic.a_2;

import jc.l_2;

import types.ActivityType;

import walks.WalkActivity;

import wb.y_2;

public final class ShareWorkoutToActivity extends l_2 implements a_2 {

    public final WorkoutCompleteViewModel viewModel;

    public final WalkActivity activity;

    public ShareWorkoutToActivity(WorkoutCompleteViewModel viewModel, WalkActivity activity) {
        super(0);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BaseViewModel.launch(this.viewModel, null, false, null, new ShareTask(this.viewModel, this.activity, ActivityType.WORKOUT, null), 7);
        return y_2.a;
    }
}
