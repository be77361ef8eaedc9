/*
 * Empty Hilt module installed in the activity component; having no members, it declares no
 * bindings.
 */
package tech.torravel.walkfit.navigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@Module
@InstallIn(ActivityComponent.class)
public interface TrainingPlansNavigator_ActivityComponent_BindingsModule {
}
