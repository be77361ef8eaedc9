package tech.torravel.walkfit.domain_impl.personal_plan.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent, so its bindings live for the whole app and are tied to the
 * worker class.
 */
@dagger.Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = LoadPersonalPlanGoalsWorker.class)
public interface LoadPersonalPlanGoalsWorker_HiltModule {
}
