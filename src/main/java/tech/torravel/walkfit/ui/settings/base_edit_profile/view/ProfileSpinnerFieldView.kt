/*
 * Shows a titled spinner whose list always ends with an extra empty item that serves as a hint
 * placeholder. setItems builds ItemsAdapter, which appends that item. The adapter shows it as hint
 * text in the closed spinner and collapses it in the drop-down. setItems then selects it, so the
 * field starts unset. Selection events reach selectListener only for real items, and only while
 * the view is attached to a window.
 */
package tech.torravel.walkfit.ui.settings.base_edit_profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import tech.torravel.walkfit.features.personal_details.databinding.ViewProfileSpinnerFieldBinding
import tech.torravel.fitapps_core.extention.dpToPx
import com.walkfit.weightloss.steptracker.pedometer.R

class ProfileSpinnerFieldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    internal val binding: ViewProfileSpinnerFieldBinding

    /**
     * Receives indices into the list passed to setItems; the hint position is never reported.
     */
    var selectListener: ((position: Int) -> Unit)? = null

    /**
     * -1 means unset and maps to the hint row. For example, with 3 items count is 4, so -1 selects
     * position 3.
     */
    var selectedItemPosition: Int
        get() = binding.spinner.selectedItemPosition
        set(value) {
            binding.spinner.setSelection(if (value == -1) binding.spinner.count - 1 else value)
        }

    var title: CharSequence?
        get() = binding.titleText.text
        set(value) {
            binding.titleText.text = value
        }

    /**
     * Stores what callers pass to setOnClickListener instead of replacing SpinnerClickListener on
     * the root; internal visibility lets code in the same module read it.
     */
    internal var onClickListener: OnClickListener? = null

    init {
        binding = ViewProfileSpinnerFieldBinding.inflate(LayoutInflater.from(context), this)

        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.bg_surface_clickable_item)
        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.btn_height)

        val array = context.obtainStyledAttributes(attrs,
            R.styleable.ProfileSpinnerFieldView, defStyleAttr, 0)
        // Styleable index 0 is the title, which is null if the attribute is absent.
        title = array.getString(0)
        array.recycle()

        binding.spinner.apply {
            // The offset constant is negated, shifting the drop-down 16 dp to the left.
            dropDownHorizontalOffset = (-HORIZONTAL_DROPDOWN_OFFSET_DP).dpToPx().toInt()
            setOnTouchListener(
                SpinnerTouchListener(this@ProfileSpinnerFieldView))
        }
        // Calls super because the override below only stores listeners.
        super.setOnClickListener(SpinnerClickListener(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The last position is the hint placeholder, so selecting it is not forwarded,
                // including when setItems selects it in code.
                if (position < binding.spinner.count - 1) {
                    selectListener?.invoke(position)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                /* no-op */
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cleared on detach and set again on attach, so no selection callbacks run while detached.
        binding.spinner.onItemSelectedListener = null
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    fun setItems(items: List<String>) {
        binding.spinner.adapter = ItemsAdapter(
            context, R.layout.item_profile_settings_spinner_item, items
        )
        // Starts on the hint so no real item looks chosen; the position filter in onItemSelected
        // ignores this selection.
        selectedItemPosition = binding.spinner.count - 1
    }

    fun setItemsByStringRes(itemsRes: List<Int>) {
        // Resolves each resource id to its string in list order, so positions match itemsRes
        // indices.
        setItems(itemsRes.map { context.getString(it) })
    }

    /*
    "hint" string is shown as an extra empty last item
     */
    class ItemsAdapter(
        context: Context, @LayoutRes resource: Int, items: List<String>
    ) : ArrayAdapter<String>(context, resource, items + "") {

        /**
         * A drop-down row collapsed for the hint is gone and 1 px tall, so it is discarded rather
         * than reused for a real position.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled hint row is not reused for a real item
            val reusable = if (position != count - 1 && convertView?.isGone == true) null else convertView
            return super.getDropDownView(position, reusable, parent).apply {
                // The hint row is shrunk to 1 px and hidden so the open list shows only real
                // items.
                if (position == count - 1) {
                    updateLayoutParams { height = 1 }
                    isGone = true
                }
            }
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return super.getView(position, convertView, parent).apply {
                // In the closed spinner the hint position clears the empty text and shows the hint
                // string instead.
                if (position == count - 1) {
                    findViewById<TextView>(android.R.id.text1)?.apply {
                        text = null
                        hint = context.getString(R.string.personal_details_field_hint_set)
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Used in init, negated, as the drop-down's horizontal offset in dp.
         */
        private const val HORIZONTAL_DROPDOWN_OFFSET_DP = 16
    }
}
