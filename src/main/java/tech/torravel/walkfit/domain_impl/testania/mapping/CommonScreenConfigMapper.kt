package tech.torravel.walkfit.domain_impl.testania.mapping
