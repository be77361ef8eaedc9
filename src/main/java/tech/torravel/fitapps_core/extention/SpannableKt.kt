package tech.torravel.fitapps_core.extention

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.annotation.DimenRes

/** Sets the text size of [dimenRes] on the first occurrence of [text]; nothing when it is absent. */
fun Spannable.applyTextStyle(context: Context, text: String, @DimenRes dimenRes: Int) {
    val start = indexOf(text)
    if (start < 0) return
    val size = context.resources.getDimensionPixelSize(dimenRes)
    setSpan(AbsoluteSizeSpan(size), start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Makes the first occurrence of [text] bold; nothing when it is absent. */
fun Spannable.applyBoldSpan(text: String) {
    val start = indexOf(text)
    if (start < 0) return
    setSpan(StyleSpan(Typeface.BOLD), start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
