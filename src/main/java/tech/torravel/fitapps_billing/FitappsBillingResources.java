/*
 * Empty class whose only member is an empty nested string class.
 */
package tech.torravel.fitapps_billing;

public final class FitappsBillingResources {

    public static final class string {
    }
}
