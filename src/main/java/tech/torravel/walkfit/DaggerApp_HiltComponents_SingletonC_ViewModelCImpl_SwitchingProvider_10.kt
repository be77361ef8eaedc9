/*
 * Creates a WorkoutPreviewViewModel for two ids and a position, passing them along with the
 * SavedStateHandle of the enclosing view-model component and 21 collaborators built in sequence.
 * Repositories, file managers and providers flow from the singleton component into interactors
 * constructed here, which are then handed positionally to the view model's constructor. Some
 * interactors are taken ready-made from singletonCImpl accessor methods, while others are built
 * inline, and each create call makes new instances of the inline ones. workoutRepositoryProvider
 * and fileManager() are each read twice, so whether two interactors share one object depends on
 * those members.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_core_android.file.FileManager
import tech.torravel.walkfit.chromecast.helper.ChromeCastHelper
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.data.workout.repository.AudioTrackRepositoryImpl
import tech.torravel.walkfit.data.workout.repository.TrainingPlanRepositoryImpl
import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.domain.providers.workout.WorkoutControllerProviderImpl
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain.workout.manager.WorkoutVideoFilesManager
import tech.torravel.walkfit.domain_impl.activity.manager.interactors.StartServiceIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetDailyGoalProgressIncreaseByWorkoutIdInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetNearestPlanGoalsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.IsMediaFileValidInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutExerciseAudioTrackFileInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutUniversalAudioTrackFileInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutUniversalAudioTracksInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.IsTreadmillEnabledInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetTrainingPlanSystemNameInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.DownloadWorkoutFileInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutBlocksWithExercisesFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutByIdInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutVideoFileInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.prefs.WorkoutPrefsManager
import tech.torravel.walkfit.domain_impl.workout.providers.WorkoutFileProviderImpl
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository
import tech.torravel.walkfit.features.workout.ui.preview.WorkoutPreviewViewModel
import tech.torravel.walkfit.utils.AppErrorLogger

internal class DaggerApp_HiltComponents_SingletonC_ViewModelCImpl_SwitchingProvider_10(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider
) : WorkoutPreviewViewModel.AssistedFactory {

  override fun create(firstId: Long, secondId: Long, position: Int): WorkoutPreviewViewModel {
    // SavedStateHandle comes from viewModelCImpl, not singletonCImpl, so it belongs to the
    // view-model component this provider serves. Everything else in this method is read from the
    // singleton component.
    val savedStateHandle: SavedStateHandle = switchingProvider.viewModelCImpl.savedStateHandle
    val singletonCImpl = switchingProvider.singletonCImpl
    val workoutRepository: WorkoutRepository = singletonCImpl.workoutRepositoryProvider.get()
    val getUserFlowInteractor: GetUserFlowInteractorImpl = singletonCImpl.getUserFlowInteractorImpl()
    // This constructor combines the repository and the user flow interactor, both fetched just
    // above, so those two lines must run first.
    val getWorkoutBlocksWithExercisesFlowInteractor = GetWorkoutBlocksWithExercisesFlowInteractorImpl(
      repository = workoutRepository,
      getUserFlowInteractor = getUserFlowInteractor,
    )
    val trainingPlanRepository: TrainingPlanRepositoryImpl = singletonCImpl.trainingPlanRepositoryImpl()
    // This interactor is built inline around the training plan repository returned by
    // trainingPlanRepositoryImpl(). It is the only consumer of that repository in this method.
    val getTrainingPlanSystemNameInteractor = GetTrainingPlanSystemNameInteractorImpl(
      repository = trainingPlanRepository,
    )
    val getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl = singletonCImpl.getUserUnitsFlowInteractorImpl()
    // fileManager() is called once here for the download interactor and again below for the
    // exercise audio interactor. Each interactor therefore receives its own call result.
    val fileManager: FileManager = singletonCImpl.fileManager()
    val downloadWorkoutFileInteractor = DownloadWorkoutFileInteractorImpl(
      fileManager = fileManager,
    )
    val getWorkoutVideoFileInteractor: GetWorkoutVideoFileInteractorImpl =
      singletonCImpl.getWorkoutVideoFileInteractorImpl()
    val audioFileManager: FileManager = singletonCImpl.fileManager()
    val workoutFileProvider: WorkoutFileProviderImpl = singletonCImpl.workoutFileProviderImpl()
    // This interactor takes the second fileManager() result together with the workout file
    // provider read just above.
    val getWorkoutExerciseAudioTrackFileInteractor = GetWorkoutExerciseAudioTrackFileInteractorImpl(
      fileManager = audioFileManager,
      workoutFileProvider = workoutFileProvider,
    )
    val audioTrackRepository: AudioTrackRepositoryImpl = singletonCImpl.audioTrackRepositoryImpl()
    val getWorkoutUniversalAudioTracksInteractor = GetWorkoutUniversalAudioTracksInteractorImpl(
      repository = audioTrackRepository,
    )
    // The universal-tracks interactor above is built here from audioTrackRepository, whereas this
    // file variant is taken whole from singletonCImpl.
    val getWorkoutUniversalAudioTrackFileInteractor: GetWorkoutUniversalAudioTrackFileInteractorImpl =
      singletonCImpl.getWorkoutUniversalAudioTrackFileInteractorImpl()
    // This is a second read of workoutRepositoryProvider, used only by the by-id interactor. The
    // first read feeds the blocks interactor near the top.
    val workoutByIdRepository: WorkoutRepository = singletonCImpl.workoutRepositoryProvider.get()
    val getWorkoutByIdInteractor = GetWorkoutByIdInteractorImpl(
      repository = workoutByIdRepository,
    )
    val tracker: AppAnalyticsTracker = singletonCImpl.appAnalyticsTrackerProvider.get()
    val workoutPrefsManager: WorkoutPrefsManager = singletonCImpl.workoutPrefsManagerProvider.get()
    // This interactor is built with only the prefs manager read just above.
    val isTreadmillEnabledInteractor = IsTreadmillEnabledInteractorImpl(
      manager = workoutPrefsManager,
    )
    // ChromeCastHelper gets the application context from applicationContextModule, since this
    // factory receives no Context argument.
    val context: Context = singletonCImpl.applicationContextModule.applicationContext
    Preconditions.b(context)
    val chromeCastHelper = ChromeCastHelper(
      context = context,
    )
    val workoutVideoFilesManager: WorkoutVideoFilesManager = singletonCImpl.workoutVideoFilesManagerProvider.get()
    val isMediaFileValidInteractor: IsMediaFileValidInteractorImpl = singletonCImpl.isMediaFileValidInteractorImpl()
    val getNearestPlanGoalsFlowInteractor: GetNearestPlanGoalsFlowInteractorImpl =
      singletonCImpl.getNearestPlanGoalsFlowInteractorImpl()
    // This wraps the nearest-plan-goals flow interactor read just above. That interactor is used
    // nowhere else in this method.
    val getDailyGoalProgressIncreaseByWorkoutIdInteractor =
      GetDailyGoalProgressIncreaseByWorkoutIdInteractorImpl(
        getNearestPlanGoalsFlowInteractor = getNearestPlanGoalsFlowInteractor,
      )
    val remoteConfigsProvider: RemoteConfigsProvider = singletonCImpl.remoteConfigsProviderProvider.get()
    val currentLocalDateProvider: CurrentLocalDateProvider = singletonCImpl.currentLocalDateProviderProvider.get()
    val startServiceIfNeedInteractor: StartServiceIfNeedInteractorImpl =
      singletonCImpl.startServiceIfNeedInteractorImpl()
    // Unlike the instance accessors used above, this member is called through the SingletonCImpl
    // class with singletonCImpl passed in as an argument.
    val workoutControllerProvider: WorkoutControllerProviderImpl =
      DaggerApp_HiltComponents_SingletonC.SingletonCImpl.workoutControllerProviderImpl(singletonCImpl)
    // AppErrorLogger is constructed directly here rather than fetched from the component, so each
    // created view model gets its own logger object.
    val sessionLogger = AppErrorLogger(0)
    // provideViewModelDispatcher returns a kotlinx.coroutines CoroutineDispatcher for the view
    // model.
    val dispatcher: CoroutineDispatcher =
      ToolsModule_ProvideViewModelDispatcherFactory.provideViewModelDispatcher(singletonCImpl.toolsModule)
    // Arguments are positional: the ids and position come first in the order received, then
    // savedStateHandle, then the collaborators. Swapping two arguments of the same type, such as
    // firstId and secondId, would still compile but would change what the view model receives.
    return WorkoutPreviewViewModel(
      firstId,
      secondId,
      position,
      savedStateHandle,
      getWorkoutBlocksWithExercisesFlowInteractor,
      getTrainingPlanSystemNameInteractor,
      getUserUnitsFlowInteractor,
      downloadWorkoutFileInteractor,
      getWorkoutVideoFileInteractor,
      getWorkoutExerciseAudioTrackFileInteractor,
      getWorkoutUniversalAudioTracksInteractor,
      getWorkoutUniversalAudioTrackFileInteractor,
      getWorkoutByIdInteractor,
      tracker,
      isTreadmillEnabledInteractor,
      chromeCastHelper,
      workoutVideoFilesManager,
      isMediaFileValidInteractor,
      getDailyGoalProgressIncreaseByWorkoutIdInteractor,
      remoteConfigsProvider,
      currentLocalDateProvider,
      startServiceIfNeedInteractor,
      workoutControllerProvider,
      sessionLogger,
      dispatcher,
    )
  }
}
