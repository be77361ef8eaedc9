package tech.torravel.walkfit.reteno.extensions
