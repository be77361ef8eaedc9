package tech.torravel.walkfit.domain.legal

/**
 * Declares no members, so any class can implement it without adding code.
 */
interface IsNeedToShowLegalPopupInteractor
