package tech.torravel.walkfit.domain.challenges.interactors

interface JoinChallengeInteractor
