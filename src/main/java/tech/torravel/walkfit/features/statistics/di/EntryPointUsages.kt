package tech.torravel.walkfit.features.statistics.di
