/*
 * Hilt module, installed in the singleton component, that puts SendChallengeAttemptWorker's
 * assisted factory into the app-wide map of worker factories.
 */
package tech.torravel.walkfit.domain_impl.challenges.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SendChallengeAttemptWorker.class
)
@Module
@InstallIn({
    SingletonComponent.class
})
public interface SendChallengeAttemptWorker_HiltModule {
  // The map key is the worker's fully qualified class name, which the worker factory uses to find
  // this entry when WorkManager asks for a worker.
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.challenges.workers.SendChallengeAttemptWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SendChallengeAttemptWorker_AssistedFactory factory);
}
