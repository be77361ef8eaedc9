/*
 * Kotlin no-argument callback that sends one fixed TrainingPlanUiEvent to
 * TrainingPlanViewModel.handleEvent. The kind given at construction picks the event, and each call
 * returns Unit.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.torravel.walkfit.features.workout_plan.ui.detail.model.TrainingPlanUiEvent;

public final class TrainingPlanEventAction implements Function0 {
    public final int kind;
    public final TrainingPlanViewModel viewModel;

    public TrainingPlanEventAction(TrainingPlanViewModel trainingPlanViewModel, int i) {
        this.kind = i;
        this.viewModel = trainingPlanViewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends ScreenLoaded, 1 sends BackClick and 2 sends GotItClick; for example, new
        // TrainingPlanEventAction(vm, 1).invoke() calls vm.handleEvent(BackClick.INSTANCE).
        switch (this.kind) {
            case 0:
                TrainingPlanUiEvent.ScreenLoaded screenLoaded = TrainingPlanUiEvent.ScreenLoaded.INSTANCE;
                this.viewModel.handleEvent(screenLoaded);
                return Unit.INSTANCE;
            case 1:
                TrainingPlanUiEvent.BackClick backClick = TrainingPlanUiEvent.BackClick.INSTANCE;
                this.viewModel.handleEvent(backClick);
                return Unit.INSTANCE;
            case 2:
                TrainingPlanUiEvent.GotItClick gotItClick = TrainingPlanUiEvent.GotItClick.INSTANCE;
                this.viewModel.handleEvent(gotItClick);
                return Unit.INSTANCE;
            // Any other kind, such as -1 or 3, also sends GotItClick.
            default:
                TrainingPlanUiEvent.GotItClick fallbackGotItClick = TrainingPlanUiEvent.GotItClick.INSTANCE;
                this.viewModel.handleEvent(fallbackGotItClick);
                return Unit.INSTANCE;
        }
    }
}
