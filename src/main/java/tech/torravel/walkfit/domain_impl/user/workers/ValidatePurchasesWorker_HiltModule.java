/*
 * Dagger module installed in SingletonComponent and tied by OriginatingElement to
 * ValidatePurchasesWorker, so Hilt associates it with that worker class.
 */
package tech.torravel.walkfit.domain_impl.user.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ValidatePurchasesWorker.class
)
public abstract interface ValidatePurchasesWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.user.workers.ValidatePurchasesWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ValidatePurchasesWorker_AssistedFactory factory);
}
