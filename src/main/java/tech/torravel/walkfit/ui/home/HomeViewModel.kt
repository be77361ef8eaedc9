/*
 * Exposes home screen state as flows for the UI. The value from decodeHelper.d() and the goal are
 * paired into screenState once both are non-null, and the home items are paired with a feature
 * switch. Flags read from storage DAOs are held with their current value. A suspend check compares
 * a stored date with today to decide whether the goal-achieved screen may open.
 */
package tech.torravel.walkfit.ui.home

import tech.torravel.fitapps_analytics.AnalyticsManager
import androidx.compose.ui.platform.DecodeHelper
import base.PreopenViewModel
import com.airbnb.lottie.network.NetworkCache
import config.AppConfig
import holder.ValueHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_core_android.data_store.awaitValue
import repository.HomeItemsRepository
import repository.ProfileRepository
import repository.StepsRepository
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository
import settings.AppSettings
import state.UserStateProvider
import storage.AppStorage
import time.TimeProvider
import usecase.EnableAchievementScreenUseCase
import java.time.LocalDate

class HomeViewModel(
    decodeHelper: DecodeHelper,
    userStateProvider: UserStateProvider,
    homeItemsRepository: HomeItemsRepository,
    private val userRepository: UserRepository,
    private val profileRepository: ProfileRepository,
    private val stepsRepository: StepsRepository,
    private val appConfig: AppConfig,
    private val timeProvider: TimeProvider,
    storageHolder: ValueHolder,
    private val networkCache: NetworkCache,
    private val analyticsManager: AnalyticsManager,
    enableAchievementScreenUseCase: EnableAchievementScreenUseCase,
) : PreopenViewModel(0) {

    /**
     * Holds null until the upstream emits, and runs the upstream only while collected; screenState
     * drops that initial null.
     */
    private val todayStepsFlow =
        decodeHelper.d().stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )

    /**
     * Emits nothing until both sources have emitted, then a new pair on each change of either.
     */
    val homeItemsFlow = combine(
        homeItemsRepository.observeItems(),
        AppSettings.Home.Features.enabled,
    ) { items, enabled ->
        items to enabled
    }

    /**
     * Passed through without stateIn, so each collector subscribes separately.
     */
    val userStateFlow = userStateProvider.observeUserState()

    /**
     * Starts null; screenState emits nothing until a non-null goal is held here.
     */
    private val _goalStateFlow: MutableStateFlow<Long?> = MutableStateFlow(null)
    val goalState = _goalStateFlow.asStateFlow()

    /**
     * Eagerly starts collecting when the view model is created, with the upstream on
     * Dispatchers.IO; reads false until the first emission.
     */
    val achievedFlow: StateFlow<Boolean> = enableAchievementScreenUseCase()
        .flowOn(Dispatchers.IO)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    val screenState = combine(todayStepsFlow.filterNotNull(), goalState.filterNotNull()) { todaySteps, goal ->
        todaySteps to goal
    }

    /**
     * The cast throws ClassCastException if the held value is not AppStorage.
     */
    val dailyGoalCache: StateFlow<Boolean> = (storageHolder.value as AppStorage)
        .settingsDao()
        .observeFlag()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    /**
     * A cold flow: each collector runs its own query, and there is no current value to read.
     */
    val cacheState = (networkCache.cacheProvider as AppStorage)
        .preferencesDao()
        .observeState()

    // Allowed while no date is stored yet or the stored date is earlier than today.
    suspend fun canShowTodayGoalAchievedScreen(
        todayDate: LocalDate
    ): Boolean {
        val shownDate: LocalDate? = stepsRepository.preferences.goalAchievedScreenShownDate.awaitValue()
        // With today as 10 May, a stored 9 May gives true, while a stored 10 or 11 May gives
        // false.
        return !(shownDate != null && !shownDate.isBefore(todayDate))
    }

    /**
     * A plain field, so changing it emits nothing to collectors.
     */
    var hasShownGoalScreen: Boolean = false
}
