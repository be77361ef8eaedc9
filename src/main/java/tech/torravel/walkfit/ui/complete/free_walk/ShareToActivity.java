/*
 * A no-argument callback that launches a ShareTask through BaseViewModel.launch, for the captured
 * view model and walk activity, tagged ActivityType.FREE_WALK. The fragment builds it only after
 * the activity is known to be non-null.
 */
package tech.torravel.walkfit.ui.complete.free_walk;

import tech.torravel.fitapps_arch.BaseViewModel;

import complete.ShareTask;

import ic.a_2;

import jc.l_2;

import types.ActivityType;

import walks.WalkActivity;

import wb.y_2;

public final class ShareToActivity extends l_2 implements a_2 {

    public final FreeWalkCompleteViewModel viewModel;

    /**
     * The activity is fixed at construction, so a different activity needs a new instance.
     */
    public final WalkActivity activity;

    public ShareToActivity(FreeWalkCompleteViewModel viewModel, WalkActivity activity) {
        super(0);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BaseViewModel.launch(this.viewModel, null, false, null, new ShareTask(this.viewModel, this.activity, ActivityType.FREE_WALK, null), 7);
        return y_2.a;
    }
}
