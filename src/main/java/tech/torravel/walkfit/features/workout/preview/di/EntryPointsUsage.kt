package tech.torravel.walkfit.features.workout.preview.di
