package tech.torravel.fitapps_billing.data.exceptions;

import p7.e_2;

public final class ConsumePurchaseException extends RuntimeException {

    public ConsumePurchaseException(String message) {
        super(message);
    }

    /**
     * The message embeds the a and b fields of the given result.
     */
    public ConsumePurchaseException(e_2 billingResult) {
        super("Consuming purchase error. Response code: " + billingResult.a + ", message: " + billingResult.b);
    }
}
