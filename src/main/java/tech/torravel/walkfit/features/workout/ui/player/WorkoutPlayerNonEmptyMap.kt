/*
 * Maps each emitted persistent map to true when it has entries, false when empty.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlinx.collections.immutable.PersistentMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<PersistentMap<*, *>>.mapNotEmpty(): Flow<Boolean> =
    map { !it.isEmpty() }
