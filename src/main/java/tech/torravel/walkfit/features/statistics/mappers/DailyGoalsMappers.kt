package tech.torravel.walkfit.features.statistics.mappers
