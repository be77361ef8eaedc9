/*
 * Dagger module interface whose only method is an abstract binding. Installing it in
 * ActivityComponent also makes the binding visible to that activity's fragments and views.
 */
package tech.torravel.walkfit.navigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.settings.account.navigation.AccountSettingsNavigator;

/**
 * Binds AccountSettingsNavigator to AccountSettingsNavigatorImpl in ActivityComponent.
 */
@Module
@InstallIn({ActivityComponent.class})
public interface AccountSettingsNavigator_ActivityComponent_BindingsModule {
  // Abstract with no body: Dagger reads the signature and serves AccountSettingsNavigator requests
  // with the implementation binding.
  @Binds
  AccountSettingsNavigator bindAccountSettingsNavigator(AccountSettingsNavigatorImpl implementation);
}
