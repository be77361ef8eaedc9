package tech.torravel.walkfit.data.workout.mapper
