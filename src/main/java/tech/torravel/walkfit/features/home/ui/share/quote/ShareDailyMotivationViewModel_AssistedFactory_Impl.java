/*
 * Implements ShareDailyMotivationViewModel.AssistedFactory, whose create takes the MotivationQuote
 * as a call-time argument and is declared to return a ShareDailyMotivationViewModel.
 */
package tech.torravel.walkfit.features.home.ui.share.quote;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.models.motivation.MotivationQuote;

@DaggerGenerated
public final class ShareDailyMotivationViewModel_AssistedFactory_Impl implements ShareDailyMotivationViewModel.AssistedFactory {
  @Override
  public final ShareDailyMotivationViewModel create(MotivationQuote quote) {
    throw null;
  }
}
