/*
 * Implements a one-argument Kotlin function used as a predicate over workout exercises. It returns
 * a boxed Boolean that depends on the exercise's block type and on two flags fixed at
 * construction.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout;

import kotlin.jvm.functions.Function1;

import tech.torravel.walkfit.common.models.workout.WorkoutExercise;
import tech.torravel.walkfit.common.models.workout.enums.BlockType;

/**
 * Keeps warm-up and cool-down exercises only when they are enabled; exercises of any other block always pass.
 */
public final class BlockTypeFilter implements Function1 {
  public final boolean includeWarmUp;
  public final boolean includeCoolDown;

  public BlockTypeFilter(boolean includeWarmUp, boolean includeCoolDown) {
    this.includeWarmUp = includeWarmUp;
    this.includeCoolDown = includeCoolDown;
  }

  @Override
  public final Object invoke(Object exercise) {
    BlockType blockType = ((WorkoutExercise) exercise).getBlockType();
    boolean include = true;
    // Example: with includeWarmUp false, a WARM_UP exercise yields false, while a MAIN-style or
    // any other block yields true; a null block type makes this switch throw.
    switch (blockType) {
      case WARM_UP:
        include = includeWarmUp;
        break;
      case COOL_DOWN:
        include = includeCoolDown;
        break;
      default:
        break;
    }
    return include;
  }
}
