/*
 * Declares a memberless interface; nothing is callable through this type.
 */
package tech.torravel.walkfit.domain.awards.interactors

interface EnqueueSendAwardInteractor
