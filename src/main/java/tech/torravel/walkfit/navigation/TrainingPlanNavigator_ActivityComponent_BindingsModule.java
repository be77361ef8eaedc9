/**
 * Binds TrainingPlanNavigator to TrainingPlanNavigatorImpl in ActivityComponent.
 */
package tech.torravel.walkfit.navigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.workout.plan.navigation.TrainingPlanNavigator;

@Module
@InstallIn(ActivityComponent.class)
public interface TrainingPlanNavigator_ActivityComponent_BindingsModule {
  @Binds
  TrainingPlanNavigator bindTrainingPlanNavigator(TrainingPlanNavigatorImpl implementation);
}
