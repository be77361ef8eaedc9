/*
 * Suspending predicate that is true only when the navigation id is null.
 */
package tech.torravel.walkfit.ui.main

internal val isNavigationIdNull: suspend (Int?) -> Boolean = { navigationId -> navigationId == null }
