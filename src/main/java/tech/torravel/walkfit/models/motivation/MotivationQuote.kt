/*
 * Carries a quote's type, an integer quote reference, and an optional author reference and avatar
 * link.
 */
package tech.torravel.walkfit.models.motivation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MotivationQuote(
    val type: MotivationQuoteType,
    val quoteRes: Int,
    val authorRes: Int? = null,
    val avatarLink: String? = null,
) : Parcelable
