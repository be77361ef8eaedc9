/*
 * Maps each emitted user to its units for downstream collectors.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.models.user.User

class UserUnitsFlow(
  private val upstream: Flow<User?>,
) : Flow<Units?> {
  override suspend fun collect(collector: FlowCollector<Units?>) {
    // A null user emits null units rather than being skipped, so consumers must handle null.
    upstream.collect { payload ->
      collector.emit(payload?.units)
    }
  }
}
