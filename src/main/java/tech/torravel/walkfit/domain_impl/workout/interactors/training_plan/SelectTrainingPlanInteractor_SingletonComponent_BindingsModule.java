/*
 * Empty Hilt module installed in SingletonComponent, so its bindings would be application-scoped;
 * as shown, it declares none.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public interface SelectTrainingPlanInteractor_SingletonComponent_BindingsModule {
}
