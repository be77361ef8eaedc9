/*
 * Checks each date in an inclusive range and decides whether the day before it should become a
 * rest day. A rest day bridges a one-day gap in a daily-goal streak, within weekly and consecutive
 * limits. Each accepted rest day is saved locally as unsynced, and the affected streaks are
 * recomputed. The streak award is rechecked after that. Only after every date is processed are
 * unsynced rest days and streaks sent, in that order.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.core.extensions.endOfWeekInDefaultLocale
import tech.torravel.walkfit.core.extensions.startOfWeekInDefaultLocale
import tech.torravel.walkfit.domain.streaks.interactors.RestoreRestDaysInteractor
import tech.torravel.walkfit.domain_impl.awards.interactors.AddStreakAwardIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.repository.DailyGoalStreakRepository
import tech.torravel.walkfit.domain_impl.streaks.repository.StreakRestDayRepository
import tech.torravel.walkfit.models.streaks.StreakRestDay

@Bound
class RestoreRestDaysInteractorImpl @Inject constructor(
    private val dailyGoalStreakRepository: DailyGoalStreakRepository,
    private val streakRestDayRepository: StreakRestDayRepository,
    private val sendNotSyncedStreakRestDaysInteractor: SendNotSyncedStreakRestDaysInteractorImpl,
    private val sendNotSyncedDailyGoalStreaksInteractor: SendNotSyncedDailyGoalStreaksInteractorImpl,
    private val addStreakAwardIfNeedInteractor: AddStreakAwardIfNeedInteractorImpl,
) : RestoreRestDaysInteractor {
    override suspend fun restoreRestDays(startDate: LocalDate, endDate: LocalDate) {
        // The range includes endDate. If startDate is after endDate, the list stays empty and only
        // the sync calls at the end run.
        val dates = mutableListOf<LocalDate>()
        var date = startDate

        while (date <= endDate) {
            dates.add(date)
            date = date.plusDays(1)
        }

        dates.forEach { currentDate ->
            val prevDay = currentDate.minusDays(1)
            // The candidate is always prevDay, not currentDate. If prevDay already has a streak,
            // there is no gap to fill.
            val isPrevDayIsStartedStreakDay = dailyGoalStreakRepository.getStreakForDate(prevDay) != null
            if (isPrevDayIsStartedStreakDay) return@forEach

            // Рестдень ставится, только если за два дня до текущей даты есть стрик
            val streakBeforePrevDay = dailyGoalStreakRepository.getStreakForDate(prevDay.minusDays(1))
            // For example, with currentDate Wednesday, Tuesday must lack a streak, and Monday must
            // hold one with duration of at least 1.
            if (streakBeforePrevDay == null || streakBeforePrevDay.duration < 1) return@forEach

            // Лимит: 2 рестдня в неделю
            val countStreakRestDaysInWeek = streakRestDayRepository.observeRestDaysWithin(
                prevDay.startOfWeekInDefaultLocale(),
                prevDay.endOfWeekInDefaultLocale()
            ).first().size

            // The week is the one containing prevDay, with bounds taken from the default locale.
            // The count is read once from the repository's flow.
            if (countStreakRestDaysInWeek >= 2) return@forEach

            // Лимит: не больше двух рестдней подряд
            val allRestDaysForTwoDays = streakRestDayRepository.observeRestDaysWithin(
                startDate = prevDay.minusDays(2),
                endDate = prevDay.minusDays(1)
            ).first().size

            // This checks the two days before prevDay. If both are already rest days, a third
            // consecutive one is refused.
            if (allRestDaysForTwoDays == 2) return@forEach

            val streakRestDay = StreakRestDay(date = prevDay, isSynced = false)
            streakRestDayRepository.saveRestDay(streakRestDay)

            val currentDatePart = dailyGoalStreakRepository.getStreakForDate(currentDate)
            if (currentDatePart != null) {
                dailyGoalStreakRepository.getStepsGoal(currentDate)
            }
            // This local endDate hides the method parameter. The refresh runs up to the end of the
            // streak on currentDate, or up to prevDay if currentDate has no streak.
            val endDate = currentDatePart?.endDate ?: prevDay

            // The refresh starts at the earlier streak's start, so the new rest day can join it
            // with any streak that follows.
            dailyGoalStreakRepository.refreshStreaksBetween(streakBeforePrevDay.startDate, endDate)

            // Добавляем награду за стрик, если она положена
            addStreakAwardIfNeedInteractor.addStreakAwardIfNeed(streakBeforePrevDay.startDate, streakBeforePrevDay, isStreakChecked = false)
        }

        // Rest days are sent before streaks, once for the whole range rather than per date.
        sendNotSyncedStreakRestDaysInteractor.sendNotSyncedStreakRestDays()
        sendNotSyncedDailyGoalStreaksInteractor.sendNotSyncedDailyGoalStreaks()
    }
}
