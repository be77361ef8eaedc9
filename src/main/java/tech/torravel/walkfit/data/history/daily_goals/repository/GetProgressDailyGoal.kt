package tech.torravel.walkfit.data.history.daily_goals.repository

import java.time.LocalDate
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.HistoryDailyGoalDao
import tech.torravel.walkfit.data.history.daily_goals.mappers.toProgressHistoryDailyGoal
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

/**
 * Возвращает запись о прогрессе для указанной даты.
 *
 * @param date Дата, для которой необходимо получить данные.
 * @return Объект [ProgressHistoryDailyGoal] или null, если данные отсутствуют.
 */
internal suspend fun HistoryDailyGoalDao.getProgressDailyGoal(
    date: LocalDate,
): ProgressHistoryDailyGoal? {
    // The date is passed as ISO yyyy-MM-dd text. A null from the DAO stays null instead of being
    // mapped.
    return getProgressGoalByDate(
        date = date.toString(),
    )?.toProgressHistoryDailyGoal()
}
