/*
 * Dagger module interface whose only method is an abstract binding. Through ActivityComponent, the
 * binding also reaches that activity's fragments and views.
 */
package tech.torravel.walkfit.navigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.workout_plan.navigation.PlanDetailsNavigator;

/**
 * Binds PlanDetailsNavigator to PlanDetailsNavigatorImpl in ActivityComponent.
 */
@Module
@InstallIn({ActivityComponent.class})
public interface PlanDetailsNavigator_ActivityComponent_BindingsModule {
  // Abstract with no body: Dagger serves PlanDetailsNavigator requests with the implementation
  // binding.
  @Binds
  PlanDetailsNavigator bindPlanDetailsNavigator(PlanDetailsNavigatorImpl implementation);
}
