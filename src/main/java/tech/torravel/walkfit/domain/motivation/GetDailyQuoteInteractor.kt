package tech.torravel.walkfit.domain.motivation

interface GetDailyQuoteInteractor
