/*
 * Groups the per-entry Animation objects in a persistent list behind one value type.
 */
package tech.torravel.walkfit.features.statistics.components.best_results

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList

@Immutable
@JvmInline
value class BestResultsAnimations(
    val animations: PersistentList<Animation>
)
