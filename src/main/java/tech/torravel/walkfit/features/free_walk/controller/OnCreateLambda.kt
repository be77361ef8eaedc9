/*
 * Starts the on-create refresh and two separate collectors of the merged payload flow, each in its
 * own coroutine; invoke returns without waiting for them.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class OnCreateLambda(private val controller: FreeWalkController) {
  suspend operator fun invoke(scope: CoroutineScope) {
    scope.launch {
      controller.refreshOnCreate()
    }

    scope.launch(EmptyCoroutineContext) {
      // The second distinctUntilChanged lets onPayload fire only when the derived triple changes,
      // even if the payload did.
      controller.mergedPayloadFlow
        .notNullFlow()
        .distinctUntilChanged()
        .payloadTriple()
        .distinctUntilChanged()
        .collect(controller::onPayload)
    }

    scope.launch(EmptyCoroutineContext) {
      controller.mergedPayloadFlow
        .notNullFlow()
        .distinctUntilChanged()
        .collect(controller::onTotalSteps)
    }
  }
}
