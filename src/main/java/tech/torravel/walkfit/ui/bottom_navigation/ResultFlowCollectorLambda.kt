/*
 * Names a suspending callback taking one untyped result, returning nothing.
 */
package tech.torravel.walkfit.ui.bottom_navigation

internal typealias ResultFlowCollectorLambda = suspend (result: Any?) -> Unit
