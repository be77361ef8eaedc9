/*
 * Dagger module installed in SingletonComponent and tied by OriginatingElement to
 * SyncUserWorker, so Hilt associates it with that worker class.
 */
package tech.torravel.walkfit.domain_impl.user.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SyncUserWorker.class
)
public abstract interface SyncUserWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.user.workers.SyncUserWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncUserWorker_AssistedFactory factory);
}
