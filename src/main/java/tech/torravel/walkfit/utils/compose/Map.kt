package tech.torravel.walkfit.utils.compose
