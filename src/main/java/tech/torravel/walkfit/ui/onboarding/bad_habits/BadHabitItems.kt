package tech.torravel.walkfit.ui.onboarding.bad_habits
