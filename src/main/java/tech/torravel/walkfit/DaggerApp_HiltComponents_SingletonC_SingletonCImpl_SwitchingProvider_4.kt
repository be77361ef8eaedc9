/*
 * Creates AmazonGiftViewModel instances whose productId is supplied by the caller at runtime,
 * while the analytics tracker comes from the singleton component.
 */
package tech.torravel.walkfit

import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.ui.cancellation.amazon.gift.AmazonGiftViewModel

internal class DaggerApp_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider_4(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : AmazonGiftViewModel.AssistedFactory {
  /**
   * productId is passed through unchanged, and the tracker provider is read on every create call.
   */
  override fun create(productId: String): AmazonGiftViewModel = AmazonGiftViewModel(productId,
          switchingProvider.singletonCImpl.appAnalyticsTracker.get() as AppAnalyticsTracker)
}
