/*
 * Shows a field as a titled row holding a Spinner whose adapter always adds an empty placeholder
 * item at the end. The placeholder shows a hint when closed, is hidden in the drop-down and is
 * never reported to selectListener. Touches on the spinner are turned into a click on the whole
 * row, which opens the spinner and then calls the listener set from outside. The selection
 * listener is installed only while the view is attached.
 */
package tech.torravel.walkfit.features.personal_details.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.walkfit.weightloss.steptracker.pedometer.R
import details.FieldStyleables
import kotlinx.coroutines.a_2
import tech.torravel.walkfit.features.personal_details.databinding.ViewProfileSpinnerFieldBinding
import util.DimensionUtils

class ProfileSpinnerFieldView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {
    /**
     * Inflating with this as parent attaches the row's children to this layout.
     */
    val binding = ViewProfileSpinnerFieldBinding.inflate(LayoutInflater.from(context), this)

    private var clickListener: OnClickListener? = null

    var title: CharSequence?
        get() = binding.titleText.text
        set(value) {
            binding.titleText.text = value
        }

    var selectedItemPosition: Int
        get() = binding.spinner.selectedItemPosition
        set(value) {
            // -1 selects the placeholder; with three real items count is 4, so -1 becomes 3.
            val newValue = if (value == -1) binding.spinner.count - 1 else value

            binding.spinner.setSelection(newValue)
        }

    var selectListener: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL

        setBackgroundResource(R.drawable.bg_surface_with_ripple)

        minimumHeight = a_2.v(context, R.dimen.btn_height)

        val attributes = context.theme.obtainStyledAttributes(attrs, FieldStyleables.spinnerField, 0, 0)
        // Index 0 of the spinner-field styleable gives the title, which stays null when the
        // attribute is absent.
        title = attributes.getString(0)
        attributes.recycle()

        // The drop-down is shifted 16 dp to the left.
        binding.spinner.dropDownHorizontalOffset = DimensionUtils.dpToPx(-16)

        // Touches on the spinner are handled as a click on the whole field
        binding.spinner.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Returning true consumes every touch, so the spinner never opens by itself; it
                // opens only through the row's click handler.
                performClick()
            }
            true
        }

        // super is used because this class overrides setOnClickListener to only store the
        // listener, so this internal handler cannot be replaced.
        super.setOnClickListener { view ->
            binding.spinner.performClick()
            clickListener?.onClick(view)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attached on attach and cleared on detach, so no selections are reported while the view
        // is detached.
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The last item is the empty placeholder
                if (position < binding.spinner.count - 1) {
                    // With three real items, positions 0 to 2 are reported and position 3, the
                    // placeholder, is ignored.
                    selectListener?.invoke(position)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.spinner.onItemSelectedListener = null
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    fun setItemsByStringRes(itemsRes: List<Int>) {
        setItems(itemsRes.map { a_2.w(it, this) })
    }

    fun setItems(items: List<String>) {
        // A new adapter resets the field to the placeholder, so it starts with no value.
        binding.spinner.adapter = SpinnerItemAdapter(context, items)
        selectedItemPosition = binding.spinner.count - 1
    }

    class SpinnerItemAdapter(context: Context, items: List<String>) : ArrayAdapter<String>(
        context,
        R.layout.item_profile_settings_spinner_item,
        items + ""
    ) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            // The placeholder item shows a hint instead of a value
            if (position == count - 1) {
                val textView = view.findViewById<TextView>(R.id.tv_item)
                // The text is cleared so that the hint shows instead.
                textView.text = null
                textView.setHintTextColor(a_2.t(R.color.grey_2, textView))
                textView.hint = a_2.w(R.string.personal_details_field_hint_set, textView)
            }
            return view
        }

        // The placeholder item is hidden in the drop-down list
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled placeholder view is not reused for a real item
            val reusable = if (position != count - 1 && convertView?.visibility == View.GONE) null else convertView
            return super.getDropDownView(position, reusable, parent).apply {
                if (position == count - 1) {
                    // Height 1 together with GONE keeps the placeholder from taking visible space
                    // in the list.
                    updateLayoutParams { height = 1 }
                    visibility = View.GONE
                }
            }
        }
    }
}
