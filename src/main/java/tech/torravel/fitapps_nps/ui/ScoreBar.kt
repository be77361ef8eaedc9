package tech.torravel.fitapps_nps.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The NPS dialog's score row: one cell per score from 1 to 10 (0 means no score yet). Tapping a
 * cell selects it and reports the score to the rating change listener.
 */
class ScoreBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var rating = 0

    private var itemCornerRadiusDp = 4f

    private var ratingChangeListener: ((Int) -> Unit)? = null

    private val items: List<TextView> = (1..MAX_SCORE).map { score ->
        TextView(context).apply {
            text = score.toString()
            gravity = Gravity.CENTER
            setOnClickListener { setRating(score) }
        }
    }

    init {
        orientation = HORIZONTAL
        items.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        updateItems()
    }

    /** The corner radius of each score cell, in dp. */
    fun setItemCornerRadius(radiusDp: Float) {
        itemCornerRadiusDp = radiusDp
        updateItems()
    }

    fun setRatingChangeListener(listener: ((Int) -> Unit)?) {
        ratingChangeListener = listener
    }

    private fun setRating(score: Int) {
        rating = score
        updateItems()
        ratingChangeListener?.invoke(score)
    }

    private fun updateItems() {
        val radiusPx = itemCornerRadiusDp * resources.displayMetrics.density
        items.forEachIndexed { index, item ->
            val selected = index + 1 == rating
            item.background = GradientDrawable().apply {
                cornerRadius = radiusPx
                setColor(if (selected) Color.DKGRAY else Color.LTGRAY)
            }
            item.setTextColor(if (selected) Color.WHITE else Color.BLACK)
        }
    }

    private companion object {
        const val MAX_SCORE = 10
    }
}
