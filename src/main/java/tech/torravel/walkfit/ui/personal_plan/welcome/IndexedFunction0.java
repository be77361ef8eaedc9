/*
 * Returns Unit, a new WorkoutViewAnimator or a TimeCounter from one invoke, picking by a fixed
 * index.
 */
package tech.torravel.walkfit.ui.personal_plan.welcome;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.torravel.walkfit.core_android.TimeCounter;
import tech.torravel.walkfit.ui.workout_tracker.WorkoutViewAnimator;

// Shared body of several no-argument lambdas, chosen by index.
public final class IndexedFunction0 implements Function0<Object> {
  /**
   * Set once by the constructor; it alone decides what invoke returns.
   */
  public final int index;

  public IndexedFunction0(int index) {
    this.index = index;
  }

@Override
public final Object invoke() {
    // Indexes 0 to 5 give Unit, and 6 and 8 give a new WorkoutViewAnimator. Index 7, 9 or 10, and
    // any other value including a negative one, gives TimeCounter.Companion.create().
    switch (this.index) {
      case 0:
        return Unit.INSTANCE;
      case 1:
        return Unit.INSTANCE;
      case 2:
        return Unit.INSTANCE;
      case 3:
        return Unit.INSTANCE;
      case 4:
        return Unit.INSTANCE;
      case 5:
        return Unit.INSTANCE;
      case 6:
        return new WorkoutViewAnimator();
      case 7:
        return TimeCounter.Companion.create();
      case 8:
        return new WorkoutViewAnimator();
      case 9:
        return TimeCounter.Companion.create();
      case 10:
        return TimeCounter.Companion.create();
      default:
        return TimeCounter.Companion.create();
    }
  }
}
