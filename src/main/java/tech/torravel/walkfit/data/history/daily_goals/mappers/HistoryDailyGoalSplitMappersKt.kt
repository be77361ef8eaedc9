package tech.torravel.walkfit.data.history.daily_goals.mappers
