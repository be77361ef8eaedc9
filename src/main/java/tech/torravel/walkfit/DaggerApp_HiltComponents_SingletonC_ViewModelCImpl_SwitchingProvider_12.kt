/*
 * Creates a WorkoutTrackerViewModel from a number, two ids and three flags. It adds a workout
 * controller provider, the user-units flow, the treadmill check and the view-model dispatcher, all
 * obtained from the singleton component.
 */
package tech.torravel.walkfit

import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.features.workout.ui.tracker.WorkoutTrackerViewModel

internal class DaggerApp_HiltComponents_SingletonC_ViewModelCImpl_SwitchingProvider_12(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider
) : WorkoutTrackerViewModel.AssistedFactory {

  override fun create(
    number: Int,
    firstId: Long,
    secondId: Long,
    firstFlag: Boolean,
    secondFlag: Boolean,
    thirdFlag: Boolean
  ): WorkoutTrackerViewModel {
    val singletonCImpl = switchingProvider.singletonCImpl
    // Arguments are positional, and the view model receives firstId first and number second, the
    // reverse of create's parameter order. Any change to either signature must keep this mapping
    // in step. The three flags keep their order.
    return WorkoutTrackerViewModel(
      firstId,
      number,
      secondId,
      firstFlag,
      secondFlag,
      thirdFlag,
      DaggerApp_HiltComponents_SingletonC.SingletonCImpl.workoutControllerProviderImpl(singletonCImpl),
      DaggerApp_HiltComponents_SingletonC.SingletonCImpl.getUserUnitsFlowInteractor(singletonCImpl),
      DaggerApp_HiltComponents_SingletonC.SingletonCImpl.isTreadmillEnabledInteractor(singletonCImpl),
      ToolsModule_ProvideViewModelDispatcherFactory.provideViewModelDispatcher(singletonCImpl.toolsModule),
    )
  }
}
