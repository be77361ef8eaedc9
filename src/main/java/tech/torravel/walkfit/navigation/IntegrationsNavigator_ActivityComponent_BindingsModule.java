/*
 * Dagger module interface whose only method is an abstract binding. Through ActivityComponent, the
 * binding also reaches that activity's fragments and views.
 */
package tech.torravel.walkfit.navigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.settings.integrations.navigations.IntegrationsNavigator;

/**
 * Binds IntegrationsNavigator to IntegrationsNavigatorImpl in ActivityComponent.
 */
@Module
@InstallIn({ActivityComponent.class})
public interface IntegrationsNavigator_ActivityComponent_BindingsModule {
  // Abstract with no body: Dagger serves IntegrationsNavigator requests with the implementation
  // binding.
  @Binds
  IntegrationsNavigator bindIntegrationsNavigator(IntegrationsNavigatorImpl implementation);
}
