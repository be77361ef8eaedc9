/*
 * Wraps one of four StatisticsViewModel actions as a no-argument Kotlin function, chosen by the
 * action code given at construction; invoke switches on that code, acts on the stored view model
 * and returns Unit.
 */
package tech.torravel.walkfit.features.statistics.ui.statistic;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.torravel.fitapps_arch.BaseViewModel;

public final class StatisticsViewModelCallback implements Function0 {
    // Selects which of the view model callbacks this instance runs.
    public final int action;
    public final StatisticsViewModel viewModel;

    public StatisticsViewModelCallback(StatisticsViewModel statisticsViewModel, int action) {
        this.action = action;
        this.viewModel = statisticsViewModel;
    }

    @Override
    public final Object invoke() {
        // Codes 0, 1 and 2 each have their own case; any other value, such as 3 or a negative
        // number, falls through to the goal_achieved flag.
        switch (action) {
            case 0: {
                StatisticsViewModel viewModel = this.viewModel;
                // Hands three refreshData objects, each built from the view model and null, to
                // launchRequest along with the int 1.
                BaseViewModel.launchRequest(viewModel, new StatisticsViewModel$refreshData$1(viewModel, null),
                        new StatisticsViewModel$refreshData$2(viewModel, null),
                        new StatisticsViewModel$refreshData$3(viewModel, null), 1);
                return Unit.INSTANCE;
            }
            case 1: {
                // An empty pair array sends the event with no parameters.
                Pair[] pairs = new Pair[0];
                this.viewModel.analyticsTracker.logEvent("activity__screen__load", pairs);
                return Unit.INSTANCE;
            }
            case 2: {
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair<>("tooltip", Boolean.TRUE);
                this.viewModel.applyFlags(pairs);
                return Unit.INSTANCE;
            }
            default: {
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair<>("goal_achieved", Boolean.TRUE);
                this.viewModel.applyFlags(pairs);
                return Unit.INSTANCE;
            }
        }
    }
}
