/*
 * Creates FreeWalkHealthDataManager from the activity-id StateFlow and data flow supplied by the
 * caller. Between them in the constructor it places the core health data manager obtained from the
 * singleton component.
 */
package tech.torravel.walkfit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import tech.torravel.walkfit.features.free_walk.controller.FreeWalkHealthDataManager

internal class FreeWalkHealthDataManagerAssistedFactory(
  val provider: DaggerApp_HiltComponents_SingletonC.ServiceCImpl.SwitchingProvider<*>
) : FreeWalkHealthDataManager.AssistedFactory {
  override fun create(
    activityIdFlow: StateFlow<*>,
    dataFlow: Flow<*>
  ): FreeWalkHealthDataManager = FreeWalkHealthDataManager(
      activityIdFlow,
      DaggerApp_HiltComponents_SingletonC.SingletonCImpl.coreHealthDataManager(provider.singletonCImpl),
      dataFlow,
  )
}
