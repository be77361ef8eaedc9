/*
 * Declares an empty, immutable marker class with no state.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Immutable

@Immutable
class Savers
