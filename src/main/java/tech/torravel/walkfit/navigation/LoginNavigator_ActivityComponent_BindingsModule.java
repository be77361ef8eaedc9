package tech.torravel.walkfit.navigation;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import tech.torravel.walkfit.features.auth.navigation.LoginNavigator;

/**
 * Installed in ActivityComponent, so its bindings live per activity: LoginNavigator is the
 * activity's LoginNavigatorImpl.
 */
@Module
@InstallIn({ActivityComponent.class})
public interface LoginNavigator_ActivityComponent_BindingsModule {
  @Binds
  LoginNavigator bindLoginNavigatorImpl(LoginNavigatorImpl implementation);
}
