package tech.torravel.walkfit.features.workout.plans.di
