/*
 * Holds the number passed as days to the discount bottom sheet.
 */
package tech.torravel.walkfit.ui.payment.guides.discount

internal data class DiscountASheet(val discount: Int)
