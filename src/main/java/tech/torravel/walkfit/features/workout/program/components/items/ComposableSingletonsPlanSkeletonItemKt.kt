package tech.torravel.walkfit.features.workout.program.components.items

/**
 * Shared composable lambda of the plan skeleton item preview.
 */
val `ComposableSingletons$PlanSkeletonItemKt` = PlanSkeletonItemLambda.instance
