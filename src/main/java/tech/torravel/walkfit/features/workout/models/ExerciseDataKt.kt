package tech.torravel.walkfit.features.workout.models
