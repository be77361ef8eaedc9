package tech.torravel.walkfit.shared.domain.mappers
