package tech.torravel.walkfit.features.workout.program.components.items

/**
 * Shared composable lambda of the params skeleton item preview.
 */
val `ComposableSingletons$ParamsSkeletonItemKt` = ParamsSkeletonItemLambda.instance
