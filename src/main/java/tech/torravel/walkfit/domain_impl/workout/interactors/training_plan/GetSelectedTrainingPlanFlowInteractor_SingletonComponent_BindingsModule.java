/*
 * Empty Hilt module installed in SingletonComponent, so anything it binds lives at application
 * scope; as shown, its body declares no bindings.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.workout.interactors.training_plan.GetSelectedTrainingPlanFlowInteractor;

@Module
@InstallIn(SingletonComponent.class)
public interface GetSelectedTrainingPlanFlowInteractor_SingletonComponent_BindingsModule {
    @Binds
    GetSelectedTrainingPlanFlowInteractor bindGetSelectedTrainingPlanFlowInteractor(GetSelectedTrainingPlanFlowInteractorImpl implementation);
}
