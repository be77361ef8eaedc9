/*
 * Declares the single key, typed Any, that every list entry type exposes.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list.model

import androidx.compose.runtime.Stable

@Stable
interface ListItem {
    val key: Any
}
