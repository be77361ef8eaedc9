/*
 * AssistedFactory implementation for the share preview view model; create receives the
 * MotivationQuote passed in by the caller.
 */
package tech.torravel.walkfit.features.home.ui.motivation.share;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.models.motivation.MotivationQuote;

@DaggerGenerated
public final class ShareMotivationQuotePreviewViewModel_AssistedFactory_Impl implements ShareMotivationQuotePreviewViewModel.AssistedFactory {
  @Override
  public final ShareMotivationQuotePreviewViewModel create(MotivationQuote motivationQuote) {
    throw null;
  }
}
