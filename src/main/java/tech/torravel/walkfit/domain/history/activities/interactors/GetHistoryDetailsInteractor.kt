package tech.torravel.walkfit.domain.history.activities.interactors

interface GetHistoryDetailsInteractor
