/*
 * Runs one of two WelcomeViewModel actions, chosen by an index fixed at construction, and always
 * returns Unit.
 */
package tech.torravel.walkfit.ui.personal_plan.welcome;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.torravel.fitapps_arch.BaseViewModel;

public final class WelcomeActionFunction0 implements Function0<Unit> {
  public final int index;

  /**
   * The view model that both actions act on, fixed at construction.
   */
  public final WelcomeViewModel model;

  public WelcomeActionFunction0(WelcomeViewModel model, int index) {
    this.index = index;
    this.model = model;
  }

@Override
public final Unit invoke() {
    // Index 0 starts screen-load tracking; every other index, negative included, records a
    // "workout_plan" button click.
    switch (this.index) {
      case 0:
        // Launches the screen-load tracking coroutine with default options.
        BaseViewModel.launch$default(this.model, null, false, new WelcomeViewModel$trackScreenLoad$1(null, this.model), 7);
        return Unit.INSTANCE;
      default:
        this.model.trackButtonClick("workout_plan");
        return Unit.INSTANCE;
    }
  }
}
