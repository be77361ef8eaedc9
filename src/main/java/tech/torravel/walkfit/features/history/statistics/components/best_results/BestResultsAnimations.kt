/*
 * Wraps the per-bar animation list in one immutable value so Compose can treat the whole group as
 * stable.
 */
package tech.torravel.walkfit.features.history.statistics.components.best_results

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmInline
import kotlinx.collections.immutable.PersistentList

@Immutable
@JvmInline
value class BestResultsAnimations(val animations: PersistentList<Animation>)
