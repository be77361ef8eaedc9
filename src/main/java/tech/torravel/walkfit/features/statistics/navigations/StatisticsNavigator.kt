/*
 * Contract with a single navigation call taking no arguments and returning nothing.
 */
package tech.torravel.walkfit.features.statistics.navigations

interface StatisticsNavigator {

    fun navigate()
}
