/*
 * A no-argument callback that logs the "gps_summary__share__click" event through the captured
 * free-walk view model's analytics, with no parameters. The workout screen logs the same event
 * name.
 */
package tech.torravel.walkfit.ui.complete.free_walk;

import ic.a_2;

import jc.l_2;

import wb.y_2;

public final class ShareClickTracker extends l_2 implements a_2 {

    public final FreeWalkCompleteViewModel viewModel;

    public ShareClickTracker(FreeWalkCompleteViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.analytics.logEvent("gps_summary__share__click", null);
        return y_2.a;
    }
}
