/*
 * Exposes interactors from the singleton Hilt component to code that cannot use constructor or
 * field injection. A caller gets an implementation of this interface from Hilt's entry point
 * accessors, for example EntryPointAccessors.fromApplication, and then reads these members. The
 * interactors cover the date-changed alarm, user id and authorization, enqueuing remote-config and
 * periodic workers, and wear data sync. They also cover widget toggling and tracking of the
 * battery whitelist and the connection status of each fitness integration.
 */
package tech.torravel.walkfit.di.entry_points

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.domain.battery.interactors.TrackBatteryWhitelistInteractor
import tech.torravel.walkfit.domain.integrations.interactors.TrackGarminConnectionStatusInteractor
import tech.torravel.walkfit.domain.integrations.interactors.TrackHealthConnectConnectionStatusInteractor
import tech.torravel.walkfit.domain.integrations.interactors.TrackRecordingApiConnectionStatusInteractor
import tech.torravel.walkfit.domain.integrations.interactors.fitbit.TrackFitBitConnectionStatusInteractor
import tech.torravel.walkfit.domain.integrations.interactors.google_fit.TrackGoogleFitConnectionStatusInteractor
import tech.torravel.walkfit.domain.interactor.EnqueuePeriodWorkersInteractor
import tech.torravel.walkfit.domain.interactor.date_changed.ScheduleDateChangedAlarmInteractor
import tech.torravel.walkfit.domain.interactor.watch.wear.SyncMainWearDataInteractor
import tech.torravel.walkfit.domain.remote_configs.interactor.EnqueueActualizeRemoteConfigInteractor
import tech.torravel.walkfit.domain.user.interactors.GetUserIdInteractor
import tech.torravel.walkfit.domain.user.interactors.IsUserAuthorizedInteractor
import tech.torravel.walkfit.domain.wear.interactors.CollectAndTrackWearOsConnectionStateInteractor
import tech.torravel.walkfit.domain.widgets.interactors.ToggleWidgetsInteractor

/**
 * The interactors that the startup initializers, which Hilt does not inject, take from the
 * singleton component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface InteractorsEntryPoint {
    /**
     * Each val is exposed as a getter, so Hilt sees it just like the funs below: a no-argument
     * method that returns the interactor from the component.
     */
    val scheduleDateChangedAlarmInteractor: ScheduleDateChangedAlarmInteractor
    val userIdInteractor: GetUserIdInteractor
    val enqueueActualizeRemoteConfigInteractor: EnqueueActualizeRemoteConfigInteractor
    val isUserAuthorizedInteractor: IsUserAuthorizedInteractor
    val enqueuePeriodWorkersInteractor: EnqueuePeriodWorkersInteractor
    /**
     * Each call asks the component for the type again; unless the interactor's binding is scoped,
     * that yields a new instance per call.
     */
    fun getSyncMainWearDataInteractor(): SyncMainWearDataInteractor
    fun toggleWidgetsInteractor(): ToggleWidgetsInteractor
    fun getCollectAndTrackWearOsConnectionStateInteractor(): CollectAndTrackWearOsConnectionStateInteractor
    fun getTrackBatteryWhitelistInteractor(): TrackBatteryWhitelistInteractor
    fun getTrackGoogleFitConnectionStatusInteractor(): TrackGoogleFitConnectionStatusInteractor
    fun getTrackFitBitConnectionStatusInteractor(): TrackFitBitConnectionStatusInteractor
    fun getTrackGarminConnectionStatusInteractor(): TrackGarminConnectionStatusInteractor
    fun getTrackHealthConnectConnectionStatusInteractor(): TrackHealthConnectConnectionStatusInteractor
    fun getTrackRecordingApiConnectionStatusInteractor(): TrackRecordingApiConnectionStatusInteractor
}
