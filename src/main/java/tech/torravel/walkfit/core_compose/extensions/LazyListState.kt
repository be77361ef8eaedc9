package tech.torravel.walkfit.core_compose.extensions
