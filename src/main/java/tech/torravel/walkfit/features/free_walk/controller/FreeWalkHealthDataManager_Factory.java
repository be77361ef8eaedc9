/*
 * Turns caller-supplied flows into FreeWalkHealthDataManager instances. create only stores the
 * core manager provider. get fetches a core manager from it and passes everything to newInstance,
 * which calls the constructor directly.
 */
package tech.torravel.walkfit.features.free_walk.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import tech.torravel.walkfit.common.models.free_walk.FreeWalkPayload;
import tech.torravel.walkfit.domain_impl.activity.manager.CoreHealthDataManagerImpl;

/**
 * Builds FreeWalkHealthDataManager from the session id and wear payload flows given at call time
 * and the injected core manager; FreeWalkHealthDataManager_AssistedFactory_Impl hands it on.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkHealthDataManager_Factory {
  /**
   * Queried on every get call, so whether managers share one core manager depends on how this
   * provider is scoped.
   */
  private final Provider<CoreHealthDataManagerImpl> coreHealthDataManagerProvider;

  public FreeWalkHealthDataManager_Factory(Provider<CoreHealthDataManagerImpl> coreHealthDataManagerProvider) {
    this.coreHealthDataManagerProvider = coreHealthDataManagerProvider;
  }

  public FreeWalkHealthDataManager get(StateFlow<String> activityId, Flow<FreeWalkPayload> wearPayload) {
    // The argument order differs from get: the constructor takes the core manager second, between
    // the two flows.
    return newInstance(activityId, coreHealthDataManagerProvider.get(), wearPayload);
  }

  /**
   * No manager is built here; construction waits until get is called.
   */
  public static FreeWalkHealthDataManager_Factory create(
      Provider<CoreHealthDataManagerImpl> coreHealthDataManagerProvider) {
    return new FreeWalkHealthDataManager_Factory(coreHealthDataManagerProvider);
  }

  public static FreeWalkHealthDataManager newInstance(StateFlow<String> activityId,
      CoreHealthDataManagerImpl coreHealthDataManager, Flow<FreeWalkPayload> wearPayload) {
    return new FreeWalkHealthDataManager(activityId, coreHealthDataManager, wearPayload);
  }
}
