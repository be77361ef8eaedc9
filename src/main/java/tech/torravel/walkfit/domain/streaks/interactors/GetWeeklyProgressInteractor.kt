package tech.torravel.walkfit.domain.streaks.interactors

interface GetWeeklyProgressInteractor
