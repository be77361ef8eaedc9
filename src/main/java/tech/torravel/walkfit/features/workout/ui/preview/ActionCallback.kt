package tech.torravel.walkfit.features.workout.ui.preview

/**
 * A screen callback that receives the value a control reports, such as a switch's new state.
 */
internal typealias ActionCallback<T> = (T) -> Unit
