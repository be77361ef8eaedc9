/*
 * Compound view that inflates its layout straight into itself, centers its children vertically and
 * forwards the title property to the tvTitle text, setting it from XML attributes during
 * construction.
 */
package tech.torravel.walkfit.ui.payment.guides.payment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.databinding.ViewGuidesIncludesBookBinding

class GuidesIncludesBookView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  val binding: ViewGuidesIncludesBookBinding =
    ViewGuidesIncludesBookBinding.inflate(LayoutInflater.from(context), this)

  var title: CharSequence?
    get() = binding.tvTitle.text
    set(value) {
      binding.tvTitle.text = value
    }

  init {
    setVerticalGravity(Gravity.CENTER)
    context.theme.obtainStyledAttributes(attrs, R.styleable.GuideTipView, defStyleAttr, 0).run {
      // Index 0 is the first attribute of the GuideTipView styleable; if that attribute is absent,
      // getString returns null.
      title = getString(0)
      recycle()
    }
  }

}
