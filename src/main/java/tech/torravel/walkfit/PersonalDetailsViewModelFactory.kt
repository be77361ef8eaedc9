/*
 * Builds a PersonalDetailsViewModel for the given PersonalDetailsParams by wiring sixteen
 * constructor arguments. Some dependencies come ready-made from the Hilt singleton component: user
 * flow, update, goal, last-plan and nearest-goal interactors, remote configs and the training plan
 * sync enqueuer. Others are composed here: a UserFieldFormatter over the Context, a
 * UserFieldsUpdateHelper over a mutable-user interactor, a custom plan interactor over a new
 * PersonalPlanFactoryImpl, and a delete-data warning check over user, feature and remote config
 * sources. The factory caches nothing, so every create call builds these composed objects anew.
 */
package tech.torravel.walkfit

import android.content.Context
import dagger.internal.Preconditions
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.domain.providers.PersonalDetailsNavDestinationIdsProviderImpl
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain.workout.interactors.training_plan.EnqueueSyncTrainingPlansWorkerInteractor
import tech.torravel.walkfit.domain_impl.personal_plan.factory.PersonalPlanFactoryImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.AddPersonalPlanGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.CreateCustomPersonalPlanInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.CreateRecommendedPersonalPlanInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetLastPersonalPlanGoalsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetNearestPlanGoalsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetPersonalPlanGoalsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.repository.PersonalPlanGoalsRepository
import tech.torravel.walkfit.domain_impl.user.interactors.GetMutableUserInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFeaturesInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.IsNeedToShowDeleteDataWarningInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserInteractorImpl
import tech.torravel.walkfit.features.settings.personal_details.ui.PersonalDetailsParams
import tech.torravel.walkfit.features.settings.personal_details.ui.details.PersonalDetailsViewModel
import tech.torravel.walkfit.features.settings.personal_details.ui.details.UserFieldsUpdateHelper
import tech.torravel.walkfit.features.settings.personal_details.utils.UserFieldFormatter

internal class PersonalDetailsViewModelFactory(
    val switchingProvider: SwitchingProvider,
) : PersonalDetailsViewModel.AssistedFactory {
  override fun create(params: PersonalDetailsParams): PersonalDetailsViewModel {
    val tracker = switchingProvider.singletonCImpl.appAnalyticsTrackerProvider.get() as AppAnalyticsTracker
    // The Context and the first GetUserInteractorImpl are reached through the view model
    // component's own singletonCImpl. Everything after them uses switchingProvider.singletonCImpl
    // directly.
    val viewModelCImpl = switchingProvider.viewModelCImpl
    val context: Context = viewModelCImpl.singletonCImpl.applicationContextModule.a
    Preconditions.b(context)
    // The formatter is the only dependency in this factory that receives the Context.
    val userFieldFormatter = UserFieldFormatter(context)
    val getUserInteractor: GetUserInteractorImpl = viewModelCImpl.singletonCImpl.getUserInteractorImpl()
    // GetUserInteractorImpl feeds GetMutableUserInteractorImpl, which in turn feeds
    // UserFieldsUpdateHelper. The helper therefore reads the user through this interactor, not
    // through the flow interactor obtained below.
    val getMutableUserInteractor = GetMutableUserInteractorImpl(getUserInteractor)
    val userFieldsUpdateHelper = UserFieldsUpdateHelper(getMutableUserInteractor)
    val singletonCImpl = switchingProvider.singletonCImpl
    val getUserFlowInteractor: GetUserFlowInteractorImpl = singletonCImpl.getUserFlowInteractorImpl()
    val personalPlanGoalsRepository =
        singletonCImpl.personalPlanGoalsRepositoryProvider.get() as PersonalPlanGoalsRepository
    val getPersonalPlanGoalsFlowInteractor = GetPersonalPlanGoalsFlowInteractorImpl(personalPlanGoalsRepository)
    val updateUserInteractor: UpdateUserInteractorImpl = singletonCImpl.updateUserInteractorImpl()
    val enqueueSyncTrainingPlansWorkerInteractor =
        singletonCImpl.enqueueSyncTrainingPlansWorkerInteractorProvider.get() as EnqueueSyncTrainingPlansWorkerInteractor
    val addPersonalPlanGoalsInteractor: AddPersonalPlanGoalsInteractorImpl =
        singletonCImpl.addPersonalPlanGoalsInteractorImpl()
    // The new PersonalPlanFactoryImpl is used only by the custom plan interactor. The recommended
    // plan interactor comes from a static component method that takes no component instance.
    val personalPlanFactory = PersonalPlanFactoryImpl()
    val createCustomPersonalPlanInteractor = CreateCustomPersonalPlanInteractorImpl(personalPlanFactory)
    val createRecommendedPersonalPlanInteractor: CreateRecommendedPersonalPlanInteractorImpl =
        DaggerApp_HiltComponents_SingletonC.SingletonCImpl.createRecommendedPersonalPlanInteractorImpl()
    val getLastPersonalPlanGoalsFlowInteractor: GetLastPersonalPlanGoalsFlowInteractorImpl =
        singletonCImpl.getLastPersonalPlanGoalsFlowInteractorImpl()
    // The navigation destination ids provider takes no arguments and is created anew on each call.
    val navDestinationIdsProvider = PersonalDetailsNavDestinationIdsProviderImpl()
    // A second GetUserInteractorImpl is requested for the warning check instead of reusing the one
    // made for the update helper. Code that assumes both share state must confirm what
    // getUserInteractorImpl returns.
    val warningGetUserInteractor: GetUserInteractorImpl = singletonCImpl.getUserInteractorImpl()
    val getUserFeaturesInteractor: GetUserFeaturesInteractorImpl = singletonCImpl.getUserFeaturesInteractorImpl()
    val remoteConfigsProvider = singletonCImpl.remoteConfigsProviderProvider.get() as RemoteConfigsProvider
    // The delete-data warning decision draws on the user, the user's features and the remote
    // configs, passed positionally in that order.
    val isNeedToShowDeleteDataWarningInteractor = IsNeedToShowDeleteDataWarningInteractorImpl(
        warningGetUserInteractor, getUserFeaturesInteractor, remoteConfigsProvider)
    val getNearestPlanGoalsFlowInteractor: GetNearestPlanGoalsFlowInteractorImpl =
        singletonCImpl.getNearestPlanGoalsFlowInteractorImpl()
    val dispatcher =
        ToolsModule_ProvideViewModelDispatcherFactory.provideViewModelDispatcher(singletonCImpl.toolsModule)
    // All sixteen arguments are positional, so this order must match PersonalDetailsViewModel's
    // constructor exactly whenever either side changes.
    return PersonalDetailsViewModel(params, tracker, userFieldFormatter, userFieldsUpdateHelper,
        getUserFlowInteractor, getPersonalPlanGoalsFlowInteractor, updateUserInteractor,
        enqueueSyncTrainingPlansWorkerInteractor, addPersonalPlanGoalsInteractor, createCustomPersonalPlanInteractor,
        createRecommendedPersonalPlanInteractor, getLastPersonalPlanGoalsFlowInteractor, navDestinationIdsProvider,
        isNeedToShowDeleteDataWarningInteractor, getNearestPlanGoalsFlowInteractor, dispatcher)
  }
}
