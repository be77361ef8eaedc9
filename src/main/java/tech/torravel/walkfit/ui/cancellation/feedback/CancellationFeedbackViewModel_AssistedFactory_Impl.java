/*
 * Implements CancellationFeedbackViewModel.AssistedFactory, whose create receives the source
 * screen name and the cancellation offer type at call time rather than from the graph.
 */
package tech.torravel.walkfit.ui.cancellation.feedback;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.ui.cancellation.models.CancellationOfferType;

@DaggerGenerated
public final class CancellationFeedbackViewModel_AssistedFactory_Impl implements CancellationFeedbackViewModel.AssistedFactory {
  @Override
  public final CancellationFeedbackViewModel create(String sourceScreen, CancellationOfferType offerType) {
    throw null;
  }
}
