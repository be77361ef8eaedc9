/*
 * A selectable product card that inflates its binding into a vertical, padded layout whose
 * background tint turns red_light in the selected state and is transparent otherwise. formatPrice
 * formats an amount in a given currency and resizes the currency symbol and the decimal part.
 */
package tech.torravel.walkfit.ui.payment.c28

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import tech.torravel.walkfit.utils.ProductUtils as DiscountCalculator
import tech.torravel.fitapps_core.getColorCompat
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.databinding.ViewProductC28Binding
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

class ProductC28View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = ViewProductC28Binding.inflate(LayoutInflater.from(getContext()), this)

    @JvmField
    var selected: Boolean = false

    var discount: Int = 0
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = context.resources.getDimensionPixelSize(R.dimen.space_2)
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.bg_product)
        val colorDefault = context.getColorCompat(android.R.color.transparent)
        val colorSelected = context.getColorCompat(R.color.red_light)
        // The first matching state set wins and the empty set matches every state, so the selected
        // entry must come before it.
        backgroundTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            ),
            intArrayOf(colorSelected, colorDefault)
        )
    }

    // Formats the price and sets the given size on the currency symbol and on the decimal part.
    fun formatPrice(price: Double, currencyCode: String, fontSize: Int): SpannableString {
        // The lookup table takes precedence over the platform symbol; an unknown currency code
        // makes Currency.getInstance throw.
        val currencySymbol = DiscountCalculator.currencySymbols[currencyCode] ?: Currency.getInstance(currencyCode).symbol
        val formatter = NumberFormat.getCurrencyInstance().apply {
            currency = Currency.getInstance(currencyCode)
            maximumFractionDigits = 2
            if (this is DecimalFormat) {
                val symbols = decimalFormatSymbols
                // The trailing space keeps the symbol apart from the digits, as in "$ 12.99" when
                // the locale puts the symbol first.
                symbols.currencySymbol = "$currencySymbol "
                decimalFormatSymbols = symbols
            }
        }
        val formattedString: String = formatter.format(price)
        val displayString = formattedString.trim()
        val spannable = SpannableString(displayString)
        val extractedCurrencySymbol = currencySymbol
        // The symbol is resized only if it appears in the output; when it is absent, no span is
        // added.
        val currencySymbolStart = displayString.indexOf(currencySymbol)
        if (currencySymbolStart >= 0) {
            spannable.setSpan(AbsoluteSizeSpan(fontSize, true), currencySymbolStart, currencySymbolStart + extractedCurrencySymbol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val parsedPrice = formatter.parse(formattedString)
        val priceAsString = parsedPrice?.toString()
        if (priceAsString != null) {
            // For 12.99, parsing gives "12.99", so the decimal part is "99"; a whole amount parses
            // without a dot and falls back to "00".
            val decimalPart = if (priceAsString.split(".").size > 1) priceAsString.split(".")[1].take(2) else "00"
            // In "$ 12.99", "99" starts at 5, so the span starts on the separator at 4 and covers
            // ".99", with its end clamped to the string length.
            val dividerStart = displayString.lastIndexOf(decimalPart) - 1
            if (dividerStart >= 0) {
                val dividerEnd = dividerStart + 2
                val dividerDecimalEnd = dividerEnd + 1
                spannable.setSpan(AbsoluteSizeSpan(fontSize, true), dividerStart, if (dividerDecimalEnd < displayString.length) dividerDecimalEnd else displayString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }
}
