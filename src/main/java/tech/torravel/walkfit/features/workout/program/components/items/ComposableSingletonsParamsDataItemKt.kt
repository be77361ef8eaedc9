package tech.torravel.walkfit.features.workout.program.components.items

/**
 * Shared composable lambda of the params data item preview.
 */
val `ComposableSingletons$ParamsDataItemKt` = ParamsDataItemLambda.instance
