/*
 * Registers the UpdatePersonalPlanGoalsIfNeedWorker assisted factory in a string-keyed map of
 * worker factories held by the singleton component, so a single worker factory can look it up by
 * class name.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = UpdatePersonalPlanGoalsIfNeedWorker.class)
public interface UpdatePersonalPlanGoalsIfNeedWorker_HiltModule {
  // The key must equal the worker's fully qualified class name, since that is the name WorkManager
  // asks for; renaming or moving the worker class means updating this key too.
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.personal_plan.workers.UpdatePersonalPlanGoalsIfNeedWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(UpdatePersonalPlanGoalsIfNeedWorker_AssistedFactory factory);
}
