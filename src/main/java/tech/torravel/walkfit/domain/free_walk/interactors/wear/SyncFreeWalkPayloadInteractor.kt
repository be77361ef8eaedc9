package tech.torravel.walkfit.domain.free_walk.interactors.wear

interface SyncFreeWalkPayloadInteractor
