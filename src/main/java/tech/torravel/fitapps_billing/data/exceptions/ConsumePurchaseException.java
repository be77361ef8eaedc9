package tech.torravel.fitapps_billing.data.exceptions;

import com.android.billingclient.api.BillingResult;

public final class ConsumePurchaseException extends RuntimeException {

    public ConsumePurchaseException(String message) {
        super(message);
    }

    /**
     * The message embeds the response code and debug message of the given result.
     */
    public ConsumePurchaseException(BillingResult billingResult) {
        super("Consuming purchase error. Response code: " + billingResult.getResponseCode() + ", message: " + billingResult.getDebugMessage());
    }
}
