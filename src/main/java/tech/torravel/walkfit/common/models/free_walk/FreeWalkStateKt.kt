package tech.torravel.walkfit.common.models.free_walk
