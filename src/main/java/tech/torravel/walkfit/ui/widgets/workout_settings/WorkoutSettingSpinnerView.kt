/*
 * Shows a vertical, padded block with a title, a description and a spinner, set up from styled
 * attributes. Items are supplied as strings or string resources, and each call installs a new
 * ArrayAdapter. Selections reach selectListener only while the view is attached, because the
 * spinner listener is installed on attach and removed on detach.
 */
package tech.torravel.walkfit.ui.widgets.workout_settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import tech.torravel.fitapps_core.extention.dp
import tech.torravel.walkfit.R
import tech.torravel.walkfit.databinding.ViewWorkoutSettingSpinnerBinding

class WorkoutSettingSpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {
    private val binding = ViewWorkoutSettingSpinnerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Title is stored in valueText and description in labelText, so the setters write to those
     * views.
     */
    var title: CharSequence?
        get() = binding.valueText.text
        set(value) { binding.valueText.text = value }
    var description: CharSequence?
        get() = binding.labelText.text
        set(value) { binding.labelText.text = value }

    /**
     * Receives only the selected position; a callback with no selection is ignored.
     */
    var selectListener: ((position: Int) -> Unit)? = null

    val spinner: Spinner
        get() = binding.spinner

    init {
        orientation = VERTICAL

        val dp20 = 20F.dp.toInt()
        val dp16 = 16F.dp.toInt()
        setPadding(dp20, dp16, dp20, dp16)

        context.theme.obtainStyledAttributes(attrs, R.styleable.attrsSeventh, 0, 0).apply {
            title = getString(1)
            description = getString(0)
            recycle()
        }
    }

    /**
     * The listener is installed here rather than in init, so it exists only while the view is
     * attached to a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectListener?.invoke(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // do nothing
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Clearing the listener stops selection callbacks and drops the spinner's reference to
        // this object while the view is detached.
        binding.spinner.onItemSelectedListener = null
    }

    /**
     * Each call replaces the adapter, so the previous item list is discarded rather than extended.
     */
    fun setItems(items: List<String>) {
        ArrayAdapter(context, R.layout.item_spinner, items).also { adapter ->
            binding.spinner.adapter = adapter
        }
    }

    fun setItemsByStringRes(itemsRes: List<Int>) {
        setItems(itemsRes.map { context.getString(it) })
    }
}
