/*
 * Declares a stable contract for items that expose a key of any type.
 */
package tech.torravel.walkfit.components_compose.model

import androidx.compose.runtime.Stable

@Stable
interface LazyLayoutKeyItem {
    val key: Any
}
