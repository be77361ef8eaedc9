/*
 * Marker type for the product info state; it declares no members.
 */
package tech.torravel.walkfit.ui.payment.freemium.internal_unlock.c2

import androidx.compose.runtime.Stable

@Stable
internal interface InternalUnlockC2ProductInfoState
