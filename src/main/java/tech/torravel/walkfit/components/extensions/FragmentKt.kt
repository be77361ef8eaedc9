package tech.torravel.walkfit.components.extensions
