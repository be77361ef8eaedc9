/*
 * Empty Hilt module installed in SingletonComponent, so anything it binds lives at application
 * scope; as shown, its body declares no bindings.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public interface GetSelectedTrainingPlanFlowInteractor_SingletonComponent_BindingsModule {
}
