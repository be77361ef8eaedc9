/*
 * Adapts a BatteryOptimizationViewModel to a no-argument Kotlin function. Each invoke() sends one
 * event, chosen by the index fixed at construction, and returns Unit.
 */
package tech.torravel.walkfit.features.battery.ui.battery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.torravel.walkfit.features.battery.ui.battery.model.BatteryOptimizationEvent;

public final class BatteryOptimizationEventCallback implements Function0 {
  public final int eventIndex;

  public final BatteryOptimizationViewModel viewModel;

  public BatteryOptimizationEventCallback(BatteryOptimizationViewModel viewModel,
      int eventIndex) {
    this.eventIndex = eventIndex;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    // Only 0 maps to BackPressed. Every other index, for example 1 or -1, falls to the default
    // branch and sends ScreenLoaded.
    switch (eventIndex) {
      case 0:
        BatteryOptimizationEvent.BackPressed backPressed = BatteryOptimizationEvent.BackPressed.INSTANCE;
        viewModel.onEvent(backPressed);
        return Unit.INSTANCE;
      default:
        BatteryOptimizationEvent.ScreenLoaded screenLoaded = BatteryOptimizationEvent.ScreenLoaded.INSTANCE;
        viewModel.onEvent(screenLoaded);
        return Unit.INSTANCE;
    }
  }
}
