/*
 * Implements ShareMotivationPreviewViewModel.AssistedFactory, whose create method takes the
 * MotivationQuote a ShareMotivationPreviewViewModel is created for.
 */
package tech.torravel.walkfit.features.home.ui.share.preview;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.models.motivation.MotivationQuote;

@DaggerGenerated
public final class ShareMotivationPreviewViewModel_AssistedFactory_Impl implements ShareMotivationPreviewViewModel.AssistedFactory {
  @Override
  public final ShareMotivationPreviewViewModel create(MotivationQuote quote) {
    throw null;
  }
}
