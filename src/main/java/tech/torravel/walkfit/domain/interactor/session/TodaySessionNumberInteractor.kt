/*
 * Declares an empty class with no constructor parameters or members.
 */
package tech.torravel.walkfit.domain.interactor.session

class TodaySessionNumberInteractor
