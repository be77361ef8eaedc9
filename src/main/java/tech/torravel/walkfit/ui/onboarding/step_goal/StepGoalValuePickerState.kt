package tech.torravel.walkfit.ui.onboarding.step_goal
