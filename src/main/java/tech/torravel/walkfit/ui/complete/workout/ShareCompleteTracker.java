/*
 * A one-argument callback for a finished share. It casts its argument to String and logs the
 * share-complete event with that value under the "channel" key. An argument that is not a String
 * throws ClassCastException.
 */
package tech.torravel.walkfit.ui.complete.workout;

import jc.l_2;

import wb.y_2;

public final class ShareCompleteTracker extends l_2 implements ic.l_2 {

    public final WorkoutCompleteViewModel viewModel;

    public ShareCompleteTracker(WorkoutCompleteViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object channelArg) {
        String localizedChannelName = (String) channelArg;
        this.viewModel.analytics.logEventWithParam("gps_summary__share__complete", new wb.k_2<>("channel", localizedChannelName));
        return y_2.a;
    }
}
