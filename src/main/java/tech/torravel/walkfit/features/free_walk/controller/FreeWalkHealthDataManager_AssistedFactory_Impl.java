/*
 * Implements FreeWalkHealthDataManager.AssistedFactory by forwarding each create call, with its
 * session id and wear payload flows, to a FreeWalkHealthDataManager_Factory, which supplies the
 * injected core manager. The static methods wrap one new implementation in an InstanceFactory, so
 * the graph hands out that same object.
 */
package tech.torravel.walkfit.features.free_walk.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import tech.torravel.walkfit.common.models.free_walk.FreeWalkPayload;

@DaggerGenerated
public final class FreeWalkHealthDataManager_AssistedFactory_Impl implements FreeWalkHealthDataManager.AssistedFactory {
  private final FreeWalkHealthDataManager_Factory delegateFactory;

  FreeWalkHealthDataManager_AssistedFactory_Impl(FreeWalkHealthDataManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final FreeWalkHealthDataManager create(StateFlow<String> activityId, Flow<FreeWalkPayload> wearPayload) {
    // Each call builds a new manager through newInstance; nothing is cached here.
    return delegateFactory.get(activityId, wearPayload);
  }

  public static javax.inject.Provider<FreeWalkHealthDataManager.AssistedFactory> create(
      FreeWalkHealthDataManager_Factory delegateFactory) {
    return InstanceFactory.create(new FreeWalkHealthDataManager_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Builds the same wrapper as create; only the returned provider type differs: Dagger's own
   * instead of javax.inject.
   */
  public static dagger.internal.Provider<FreeWalkHealthDataManager.AssistedFactory> createFactoryProvider(
      FreeWalkHealthDataManager_Factory delegateFactory) {
    return InstanceFactory.create(new FreeWalkHealthDataManager_AssistedFactory_Impl(delegateFactory));
  }
}
