/*
 * Implements the details view model's AssistedFactory, whose create method takes the
 * MotivationQuote as an assisted argument.
 */
package tech.torravel.walkfit.features.home.ui.motivation.details;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.models.motivation.MotivationQuote;

@DaggerGenerated
public final class MotivationQuoteDetailsViewModel_AssistedFactory_Impl implements MotivationQuoteDetailsViewModel.AssistedFactory {
  @Override
  public final MotivationQuoteDetailsViewModel create(MotivationQuote motivationQuote) {
    throw null;
  }
}
