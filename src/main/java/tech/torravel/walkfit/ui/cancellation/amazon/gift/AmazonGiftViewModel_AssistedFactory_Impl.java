/*
 * Dagger implementation of AmazonGiftViewModel.AssistedFactory. Its create takes the cancelled
 * product id as the assisted argument.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.gift;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AmazonGiftViewModel_AssistedFactory_Impl implements AmazonGiftViewModel.AssistedFactory {
  @Override
  public final AmazonGiftViewModel create(String cancelledProductId) {
    throw null;
  }
}
