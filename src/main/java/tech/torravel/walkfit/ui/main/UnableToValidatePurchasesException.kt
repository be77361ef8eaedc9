/*
 * Unchecked exception that hands its optional message and cause straight to RuntimeException.
 */
package tech.torravel.walkfit.ui.main

class UnableToValidatePurchasesException(
    message: String?,
    cause: Throwable?
) : RuntimeException(message, cause)
