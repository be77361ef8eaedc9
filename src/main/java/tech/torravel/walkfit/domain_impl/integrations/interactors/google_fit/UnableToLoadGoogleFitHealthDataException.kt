/*
 * Unchecked exception for failed Google Fit health-data loads, keeping the cause.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.google_fit

class UnableToLoadGoogleFitHealthDataException(message: String, cause: Throwable) :
    RuntimeException(message, cause)
