/*
 * Unchecked exception carrying a message for failures while loading products.
 */
package tech.torravel.fitapps_billing.data.exceptions

class LoadProductsException(message: String) : RuntimeException(message)
