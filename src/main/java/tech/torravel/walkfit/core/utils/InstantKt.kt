package tech.torravel.walkfit.core.utils
