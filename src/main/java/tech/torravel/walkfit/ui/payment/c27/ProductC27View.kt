/*
 * Selectable product card laid out as a centred vertical column. Its background tint turns
 * red_light when the card is selected. formatPrice builds a currency string in which the symbol
 * and the fraction digits get a size span of textSize, while the rest of the amount keeps the
 * view's own size.
 */
package tech.torravel.walkfit.ui.payment.c27

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.walkfit.weightloss.steptracker.pedometer.R
import java.text.NumberFormat
import java.util.Currency
import tech.torravel.fitapps_core.getColorCompat
import tech.torravel.walkfit.databinding.ViewProductC27Binding

class ProductC27View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // The generated binding's static inflate factory is looked up by name
    private val binding = ViewProductC27Binding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        .invoke(null, LayoutInflater.from(this.context), this) as ViewProductC27Binding

    var discount = 0

    var productSelected = false

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = context.resources.getDimensionPixelSize(R.dimen.space_2)
        setPadding(padding, padding, padding, padding)

        setBackgroundResource(R.drawable.bg_product)

        val transparent = context.getColorCompat(android.R.color.transparent)
        val redLight = context.getColorCompat(R.color.red_light)

        // The selected state must come before the empty set, because ColorStateList picks the
        // first matching entry and the empty set matches every state.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )

        setBackgroundTintList(
            ColorStateList(
                states,
                intArrayOf(redLight, transparent)
            )
        )
    }

    /**
     * Uses the default locale's currency format, capped at two fraction digits.
     * Currency.getInstance throws for an unknown code. textSize is read as dip because the span's
     * second argument is true.
     */
    fun formatPrice(price: Double, currencyCode: String, textSize: Int) =
        with(NumberFormat.getCurrencyInstance()) {
            maximumFractionDigits = 2
            currency = Currency.getInstance(currencyCode)

            val formattedPrice = this.format(price)
            val spannable = SpannableString(formattedPrice)

            val currencySymbol = Currency.getInstance(currencyCode).symbol
            val currencySymbolIndex = spannable.indexOf(currencySymbol)
            // The symbol depends on the locale, so if it is absent from the text, no symbol span
            // is set.
            if (currencySymbolIndex >= 0) {
                spannable.setSpan(
                    AbsoluteSizeSpan(textSize, true),
                    currencySymbolIndex,
                    currencySymbolIndex + currencySymbol.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Parsing back gives a Long or a Double, whose toString uses '.'. In a US locale
            // "$9.99" gives ["9", "99"], while "$10.00" parses to 10 and gives one part, so "00"
            // is used.
            val numberPart = this.parse(formattedPrice)?.toString()?.split(".")
            if (numberPart != null) {
                val fraction = if (numberPart.size > 1) {
                    numberPart[1].substring(0, 2.coerceAtMost(numberPart[1].length))
                } else "00"
                // The span starts one character before the last occurrence of the fraction digits.
                // For "$9.99" that is index 2, and end 5 is capped at the length, so ".99" is
                // resized.
                val fractionPartIndex = spannable.lastIndexOf(fraction) - 1
                if (fractionPartIndex >= 0) {
                    val endIndex = (fractionPartIndex + 2 + 1).let {
                        if (it < spannable.length)
                            it
                        else
                            spannable.length
                    }
                    spannable.setSpan(
                        AbsoluteSizeSpan(textSize, true),
                        fractionPartIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            spannable
        }

}
