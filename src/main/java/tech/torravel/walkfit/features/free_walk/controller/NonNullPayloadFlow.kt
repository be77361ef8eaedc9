/*
 * Passes payloads through unchanged, replacing each null with FreeWalkPayload.DEFAULT so
 * downstream collectors never see null.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import tech.torravel.walkfit.common.models.free_walk.FreeWalkPayload

class NonNullPayloadFlow(
  private val upstream: Flow<FreeWalkPayload?>,
) : Flow<FreeWalkPayload> {
  override suspend fun collect(collector: FlowCollector<FreeWalkPayload>) {
    // Nulls are substituted, not dropped, so the emission count matches upstream.
    upstream.collect { payload ->
      collector.emit(payload ?: FreeWalkPayload.DEFAULT)
    }
  }
}
