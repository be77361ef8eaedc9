/*
 * Declares a billing analytics class that holds no members or behavior here.
 */
package tech.torravel.fitapps_analytics.features.billing

class BillingAnalyticValues
