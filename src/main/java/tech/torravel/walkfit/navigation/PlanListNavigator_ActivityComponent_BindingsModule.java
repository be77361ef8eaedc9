package tech.torravel.walkfit.navigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Installed in ActivityComponent, so its bindings live per activity; it declares none.
 */
@Module
@InstallIn({ActivityComponent.class})
public interface PlanListNavigator_ActivityComponent_BindingsModule {
}
