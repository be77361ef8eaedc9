/*
 * Empty Hilt module installed in SingletonComponent, so its bindings would be application-scoped;
 * as shown, it declares none.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.workout.interactors.training_plan.SelectTrainingPlanInteractor;

@Module
@InstallIn(SingletonComponent.class)
public interface SelectTrainingPlanInteractor_SingletonComponent_BindingsModule {
    @Binds
    SelectTrainingPlanInteractor bindSelectTrainingPlanInteractor(SelectTrainingPlanInteractorImpl implementation);
}
