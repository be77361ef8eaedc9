package tech.torravel.walkfit.ui.onboarding.fitness_level
