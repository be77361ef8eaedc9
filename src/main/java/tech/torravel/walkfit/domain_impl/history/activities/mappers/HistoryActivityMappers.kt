package tech.torravel.walkfit.domain_impl.history.activities.mappers
