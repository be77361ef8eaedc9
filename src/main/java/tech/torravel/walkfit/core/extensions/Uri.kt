package tech.torravel.walkfit.core.extensions
