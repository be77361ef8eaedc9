package tech.torravel.walkfit.features.achievements.utils
