/*
 * Converts in both directions between a nullable GoalType and FreeWalkStrategyType, with null
 * standing for NoGoal, so a round trip returns the starting value.
 */
package tech.torravel.walkfit.models.history.activities.enums

import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType

/**
 * Both `when` blocks are expression bodies, so a new constant in either type stops compilation
 * until it is mapped here.
 */
fun GoalType?.toFreeWalkStrategyType() = when (this) {
    null -> FreeWalkStrategyType.NoGoal
    GoalType.STEPS -> FreeWalkStrategyType.Steps
    GoalType.CALORIES -> FreeWalkStrategyType.Calories
    GoalType.DISTANCE -> FreeWalkStrategyType.Distance
    GoalType.TIME -> FreeWalkStrategyType.Time
}

/**
 * NoGoal maps back to null, not to a GoalType constant.
 */
fun FreeWalkStrategyType.toGoalType() = when (this) {
    FreeWalkStrategyType.Calories -> GoalType.CALORIES
    FreeWalkStrategyType.Distance -> GoalType.DISTANCE
    FreeWalkStrategyType.Time -> GoalType.TIME
    FreeWalkStrategyType.Steps -> GoalType.STEPS
    FreeWalkStrategyType.NoGoal -> null
}
