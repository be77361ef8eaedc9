/*
 * Unchecked exception type whose only content is a nullable message handed to RuntimeException.
 */
package tech.torravel.walkfit.ui.payment.state.app_payment

class PurchaseFailedException(message: String?) : RuntimeException(message)
