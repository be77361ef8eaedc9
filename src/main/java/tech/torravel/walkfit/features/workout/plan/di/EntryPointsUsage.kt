package tech.torravel.walkfit.features.workout.plan.di
