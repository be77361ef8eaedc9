package tech.torravel.walkfit.ui.onboarding.age
