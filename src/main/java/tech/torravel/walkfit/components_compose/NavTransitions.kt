/*
 * Groups the four navigation transition selectors used for entering, exiting and popping back.
 */
package tech.torravel.walkfit.components_compose

data class NavTransitions(
    val enterTransition: SelectorLambda,
    val exitTransition: SelectorLambda,
    val popEnterTransition: SelectorLambda,
    val popExitTransition: SelectorLambda
) {
    companion object
}
