/*
 * A no-argument callback for the free-walk completion screen. When invoked, it first starts a
 * CloseTask on the captured view model through BaseViewModel.launch, and then it calls p() on the
 * stored navigation object.
 */
package tech.torravel.walkfit.ui.complete.free_walk;

import tech.torravel.fitapps_arch.BaseViewModel;

import complete.CloseTask;

import ic.a_2;

import jc.l_2;

import q4.j_2;

import wb.y_2;

public final class CloseShareAction extends l_2 implements a_2 {

    public final FreeWalkCompleteViewModel viewModel;

    public final j_2 navController;

    public CloseShareAction(FreeWalkCompleteViewModel viewModel, j_2 navController) {
        super(0);
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        FreeWalkCompleteViewModel freeWalkCompleteViewModel = this.viewModel;
        // The task is handed to the view model's launch helper before p() runs, so it is started
        // even if p() leaves the screen.
        BaseViewModel.launch(freeWalkCompleteViewModel, null, false, null, new CloseTask(freeWalkCompleteViewModel, null), 7);
        this.navController.p();
        return y_2.a;
    }
}
