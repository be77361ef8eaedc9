package tech.torravel.fitapps_billing.billing_manager.models.exceptions

/**
 * The billing service could not be connected; the code and message are null when it disconnected
 * during setup.
 */
class ConnectBillingException(
    val responseCode: Int?,
    val debugMessage: String?,
) : RuntimeException("Billing connection error. Response code: $responseCode, message: $debugMessage")
