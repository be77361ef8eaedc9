package tech.torravel.walkfit.data.streaks.mappers
