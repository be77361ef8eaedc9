package tech.torravel.walkfit.domain.user.interactors

interface IsUserAuthorizedFlowInteractor
