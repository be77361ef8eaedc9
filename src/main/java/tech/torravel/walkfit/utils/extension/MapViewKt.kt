package tech.torravel.walkfit.utils.extension
