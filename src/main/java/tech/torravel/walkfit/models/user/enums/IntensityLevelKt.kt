package tech.torravel.walkfit.models.user.enums
