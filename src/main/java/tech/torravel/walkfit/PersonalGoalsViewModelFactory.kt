/*
 * Turns the user's selected goals into the initial PersonalGoalsState and creates a
 * PersonalGoalsViewModel from that state and the view model dispatcher.
 */
package tech.torravel.walkfit

import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider
import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.PersonalGoalsViewModel
import tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.model.PersonalGoalsState
import tech.torravel.walkfit.models.user.enums.Goal

internal class PersonalGoalsViewModelFactory(
    val switchingProvider: SwitchingProvider,
) : PersonalGoalsViewModel.AssistedFactory {
  override fun create(userGoals: ArrayList<Goal>): PersonalGoalsViewModel {
    val dispatcher = ToolsModule_ProvideViewModelDispatcherFactory.provideViewModelDispatcher(
        switchingProvider.singletonCImpl.toolsModule)
    // The map is filled through a builder and frozen once by build(). The persistent map keeps
    // insertion order, so entries follow the order listed below.
    val goalsBuilder = persistentMapOf<Goal, Boolean>().builder()
    // Every goal in a fixed order, marked by whether the user has selected it
    for (goal in listOf(Goal.RELIEVE_STRESS, Goal.IMPROVE_HEART,
        Goal.GET_OUTDOORS, Goal.LOSE_WEIGHT, Goal.GET_TONED)) {
      // For example, userGoals = [LOSE_WEIGHT, LOSE_WEIGHT] gives RELIEVE_STRESS=false,
      // IMPROVE_HEART=false, GET_OUTDOORS=false, LOSE_WEIGHT=true, GET_TONED=false. Duplicates
      // change nothing, an empty list marks all five false, and a goal outside these five never
      // appears in the map.
      goalsBuilder.put(goal, userGoals.contains(goal))
    }
    val goals: PersistentMap<Goal, Boolean> = goalsBuilder.build()
    val state = PersonalGoalsState(goals)
    return PersonalGoalsViewModel(state, dispatcher)
  }
}
