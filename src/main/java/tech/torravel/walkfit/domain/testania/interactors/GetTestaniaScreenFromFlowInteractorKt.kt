package tech.torravel.walkfit.domain.testania.interactors
