package tech.torravel.walkfit.domain.history.daily_goals.interactors

/**
 * How step, distance, time and calories count increased in daily walking in case of trainings
 * */
interface GetDailyGoalProgressIncreaseByWorkoutIdInteractor
