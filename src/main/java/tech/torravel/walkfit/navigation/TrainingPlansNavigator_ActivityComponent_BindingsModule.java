/**
 * Binds TrainingPlansNavigator to TrainingPlansNavigatorImpl in ActivityComponent.
 */
package tech.torravel.walkfit.navigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.workout.plans.navigation.TrainingPlansNavigator;

@Module
@InstallIn(ActivityComponent.class)
public interface TrainingPlansNavigator_ActivityComponent_BindingsModule {
  @Binds
  TrainingPlansNavigator bindTrainingPlansNavigator(TrainingPlansNavigatorImpl implementation);
}
