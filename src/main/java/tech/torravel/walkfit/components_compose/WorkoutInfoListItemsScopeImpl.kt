/*
 * A single stateless instance of the scope, visible only within this module.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Immutable

@Immutable
internal data object WorkoutInfoListItemsScopeImpl : WorkoutInfoListItemsScope
