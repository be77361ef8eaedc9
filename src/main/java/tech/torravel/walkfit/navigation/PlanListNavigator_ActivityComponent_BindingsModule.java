/*
 * Dagger module interface whose only method is an abstract binding, visible to the activity's
 * fragments and views.
 */
package tech.torravel.walkfit.navigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.workout_plan.navigation.PlanListNavigator;

/**
 * Binds PlanListNavigator to PlansNavigatorImpl in ActivityComponent.
 */
@Module
@InstallIn({ActivityComponent.class})
public interface PlanListNavigator_ActivityComponent_BindingsModule {
  // Abstract with no body: the parameter type, PlansNavigatorImpl, picks the binding that serves
  // PlanListNavigator.
  @Binds
  PlanListNavigator bindPlanListNavigator(PlansNavigatorImpl implementation);
}
