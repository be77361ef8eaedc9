package tech.torravel.walkfit.domain.awards.interactors

/**
 * Has no members; callers can only hold or inject it as a type.
 */
interface AcknowledgeAllAwardsInteractor
