package tech.torravel.walkfit.data.tools.mappers
