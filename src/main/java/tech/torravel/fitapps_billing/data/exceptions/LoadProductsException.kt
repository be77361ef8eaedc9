/*
 * Unchecked exception carrying a message for failures while loading products.
 */
package tech.torravel.fitapps_billing.data.exceptions

class LoadProductsException(message: String) : RuntimeException(message) {

    constructor(responseCode: Int, productType: String, debugMessage: String, productIds: Set<String>) : this(
        "Loading $productType products $productIds error. Response code: $responseCode, message: $debugMessage"
    )
}
