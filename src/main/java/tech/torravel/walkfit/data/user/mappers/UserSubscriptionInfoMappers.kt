package tech.torravel.walkfit.data.user.mappers
