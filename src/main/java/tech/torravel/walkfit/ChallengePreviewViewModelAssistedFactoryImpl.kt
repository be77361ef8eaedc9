/*
 * Creates the challenge preview view model for a given challenge type. It combines the runtime
 * type with the analytics, user flow, current date and dispatcher dependencies taken from the
 * singleton component. Three private builders assemble the logic for joining a challenge, finding
 * active challenges and measuring challenge progress. The last two builders each construct their
 * own daily goals amount interactor and completes amount interactor over the same history
 * repositories. Every create call builds new interactor instances, while values obtained through
 * .get() come from the component's providers.
 */
package tech.torravel.walkfit

import dagger.internal.Preconditions
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider
import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.domain_impl.challenges.interactors.EnqueueSendChallengeAttemptInfoInteractorImpl
import tech.torravel.walkfit.domain_impl.challenges.interactors.GetActiveNotCompletedChallengesInteractorImpl
import tech.torravel.walkfit.domain_impl.challenges.interactors.GetChallengeProgressInteractorImpl
import tech.torravel.walkfit.domain_impl.challenges.interactors.JoinChallengeInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetCompletesAmountByTypeAndTimeRangeInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetDailyGoalsAmountFlowByPeriodInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetDailyGoalsByPeriodInteractorImpl
import tech.torravel.walkfit.features.challenges.ui.preview.ChallengePreviewViewModel
import tech.torravel.walkfit.models.challenges.ChallengeType

internal class ChallengePreviewViewModelAssistedFactoryImpl(
    private val switchingProvider: SwitchingProvider
) : ChallengePreviewViewModel.AssistedFactory {
  /**
   * The dispatcher is passed positionally after named arguments. Kotlin allows this only when
   * every argument sits in its declared position, so the argument order here must mirror the view
   * model's constructor.
   */
  override fun create(challengeType: ChallengeType): ChallengePreviewViewModel =
      ChallengePreviewViewModel(
      challengeType, appAnalyticsTracker =
          switchingProvider.singletonCImpl.appAnalyticsTrackerProvider.get(), getUserFlowInteractor =
          switchingProvider.singletonCImpl.getUserFlowInteractor(), currentLocalDateProvider =
          switchingProvider.singletonCImpl.currentLocalDateProvider.get(), joinChallengeInteractor =
          joinChallengeInteractorImpl(),
          getActiveNotCompletedChallengesInteractor =
          getActiveNotCompletedChallengesInteractorImpl(), getChallengeProgressInteractor =
          getChallengeProgressInteractorImpl(), getDailyGoalsByPeriodInteractor =
          getDailyGoalsByPeriodInteractorImpl(),
          ToolsModule_ProvideViewModelDispatcherFactory.provideViewModelDispatcher(
              switchingProvider.singletonCImpl.toolsModule)
  )

  /**
   * Joining a challenge needs the challenges repository plus an interactor that enqueues sending
   * attempt info. That second interactor is built from the application context held by the
   * component's application context module.
   */
  private fun joinChallengeInteractorImpl(): JoinChallengeInteractorImpl {
    val challengesRepository = switchingProvider.singletonCImpl.challengesRepository()
    val context = switchingProvider.singletonCImpl.applicationContextModule.applicationContext
    Preconditions.b(context)
    return JoinChallengeInteractorImpl(challengesRepository,
        EnqueueSendChallengeAttemptInfoInteractorImpl(context))
  }

  /**
   * Builds its own GetDailyGoalsAmountFlowByPeriodInteractorImpl and
   * GetCompletesAmountByTypeAndTimeRangeInteractorImpl rather than reusing the ones made for
   * progress, so the two interactors never share these instances.
   */
  private fun getActiveNotCompletedChallengesInteractorImpl():
      GetActiveNotCompletedChallengesInteractorImpl = GetActiveNotCompletedChallengesInteractorImpl(
      switchingProvider.singletonCImpl.challengesRepository(),
      GetDailyGoalsAmountFlowByPeriodInteractorImpl(
          switchingProvider.singletonCImpl.historyDailyGoalsRepositoryProvider.get()),
      GetCompletesAmountByTypeAndTimeRangeInteractorImpl(
          switchingProvider.singletonCImpl.historyActivityRepositoryImpl())
  )

  /**
   * Takes the same two history-based interactors as the active challenges builder, without the
   * challenges repository.
   */
  private fun getChallengeProgressInteractorImpl(): GetChallengeProgressInteractorImpl =
      GetChallengeProgressInteractorImpl(
      GetDailyGoalsAmountFlowByPeriodInteractorImpl(
          switchingProvider.singletonCImpl.historyDailyGoalsRepositoryProvider.get()),
      GetCompletesAmountByTypeAndTimeRangeInteractorImpl(
          switchingProvider.singletonCImpl.historyActivityRepositoryImpl())
  )

  private fun getDailyGoalsByPeriodInteractorImpl(): GetDailyGoalsByPeriodInteractorImpl =
      GetDailyGoalsByPeriodInteractorImpl(
      switchingProvider.singletonCImpl.historyDailyGoalsRepositoryProvider.get()
  )
}
