/*
 * Hilt module that lets activity-level code inject the settings widgets navigator interface.
 */
package tech.torravel.walkfit.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.settings.widgets.navigator.SettingsWidgetsNavigator;

/**
 * Binds SettingsWidgetsNavigator to SettingsWidgetsNavigatorImpl in ActivityComponent.
 */
@dagger.Module
@InstallIn({ActivityComponent.class})
public interface SettingsWidgetsNavigator_ActivityComponent_BindingsModule {
  // An abstract @Binds method needs no body or module instance; Dagger routes each request for the
  // interface to the implementation's binding.
  @Binds
  SettingsWidgetsNavigator bindSettingsWidgetsNavigator(SettingsWidgetsNavigatorImpl implementation);
}
