/*
 * A Compose-stable scope type with no members of its own.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Immutable

@Immutable
interface WorkoutInfoListItemsScope
