/*
 * Exposes the four plan item lambdas as top-level values, each reading its object's shared
 * instance.
 */
package tech.torravel.walkfit.features.workout.program.components.items

/**
 * Shared composable lambdas of the plan data item previews.
 */
val `ComposableSingletons$PlanDataItemKt` = PlanDataItemLambda1.instance
val `lambda-2` = PlanDataItemLambda2.instance
val `lambda-3` = PlanDataItemLambda3.instance
val `lambda-4` = PlanDataItemLambda4.instance
