/*
 * Wraps one of two screen events as a no-argument Kotlin function. The caller supplies the view
 * model and an id type. Each invoke sends the chosen event to the view model's onEvent and returns
 * Unit.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.data_source.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.model.DataSourceDetailsEvent;

/**
 * Sends a screen event to the view model; the id type selects the event.
 */
public final class DataSourceDetailsEventDispatcher implements Function0<Object> {
  public final int idType;

  public final DataSourceDetailsViewModel viewModel;

  public DataSourceDetailsEventDispatcher(DataSourceDetailsViewModel viewModel, int idType) {
    this.idType = idType;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    // Id type 0 sends ScreenLoaded. Every other value, for example 1 or -3, reaches the default
    // branch and sends BackPressed.
    switch (idType) {
      case 0:
      viewModel.onEvent(DataSourceDetailsEvent.ScreenLoaded.INSTANCE);
      return Unit.INSTANCE;
      default:
      viewModel.onEvent(DataSourceDetailsEvent.BackPressed.INSTANCE);
      return Unit.INSTANCE;
    }
  }
}
