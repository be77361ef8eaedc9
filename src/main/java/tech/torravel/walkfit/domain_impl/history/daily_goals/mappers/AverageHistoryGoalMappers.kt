package tech.torravel.walkfit.domain_impl.history.daily_goals.mappers
