package tech.torravel.walkfit.data.challenges.mappers
