/*
 * Implements CancellationReasonViewModel.AssistedFactory, whose create takes the cancel flow type
 * as a call-time argument instead of from the graph.
 */
package tech.torravel.walkfit.ui.cancellation.reason;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.models.remote_configs.enums.CancelFlowType;

@DaggerGenerated
public final class CancellationReasonViewModel_AssistedFactory_Impl implements CancellationReasonViewModel.AssistedFactory {
  @Override
  public final CancellationReasonViewModel create(CancelFlowType flowType) {
    throw null;
  }
}
