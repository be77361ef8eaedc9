/*
 * Callback that forwards a screen action to WorkoutProgramViewModel each time invoke runs and
 * always returns Unit. Action 0 sends ScreenLoaded and every other value sends BackClick.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.torravel.walkfit.features.workout_plan.ui.program.models.WorkoutProgramEvent;

public final class WorkoutProgramActionLambda implements Function0 {
    public final int action;
    public final WorkoutProgramViewModel viewModel;

    public WorkoutProgramActionLambda(WorkoutProgramViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Example: action 1, or any nonzero value such as -5, falls to the default branch and
        // sends BackClick.
        switch (this.action) {
            case 0:
                this.viewModel.handleEvent(WorkoutProgramEvent.ScreenLoaded.INSTANCE);
                return unit;
            default:
                this.viewModel.handleEvent(WorkoutProgramEvent.BackClick.INSTANCE);
                return unit;
        }
    }
}
