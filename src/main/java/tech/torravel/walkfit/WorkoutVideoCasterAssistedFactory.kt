/*
 * Creates WorkoutVideoCaster for a WorkoutController. It combines a ChromeCastHelper built around
 * the application context with the video cast server and video files manager resolved from the
 * singleton component.
 */
package tech.torravel.walkfit

import dagger.internal.Preconditions
import tech.torravel.walkfit.chromecast.helper.ChromeCastHelper
import tech.torravel.walkfit.chromecast.server.WorkoutVideoCastServer
import tech.torravel.walkfit.domain.workout.manager.WorkoutVideoFilesManager
import tech.torravel.walkfit.features.workout.cast.WorkoutVideoCaster
import tech.torravel.walkfit.features.workout.controller.WorkoutController

internal class WorkoutVideoCasterAssistedFactory(
  val provider: DaggerApp_HiltComponents_SingletonC.ServiceCImpl.SwitchingProvider<*>
) : WorkoutVideoCaster.AssistedFactory {
  override fun create(controller: WorkoutController): WorkoutVideoCaster {
    val context = provider.singletonCImpl.applicationContextModule.applicationContext
    Preconditions.b(context)
    // A new ChromeCastHelper is made on every call. The cast server and files manager come from
    // providers and are cast to their concrete types, so a mismatched binding throws
    // ClassCastException here.
    return WorkoutVideoCaster(
        controller,
        ChromeCastHelper(context),
        provider.singletonCImpl.workoutVideoCastServerProvider.get() as WorkoutVideoCastServer,
        provider.singletonCImpl.workoutVideoFilesManagerProvider.get() as WorkoutVideoFilesManager,
    )
  }
}
