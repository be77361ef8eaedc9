/*
 * Single-method navigation contract for the product tour; callers pass no destination.
 */
package tech.torravel.walkfit.features.product_tour.navigator

interface ProductTourNavigator {
    fun navigate()
}
