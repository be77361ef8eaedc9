package tech.torravel.walkfit.domain_impl.user.mappers
