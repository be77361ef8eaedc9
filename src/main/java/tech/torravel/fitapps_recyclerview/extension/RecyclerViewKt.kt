package tech.torravel.fitapps_recyclerview.extension

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Puts the given dimension between neighbouring items, along the list's orientation. */
fun RecyclerView.addItemSpacing(@DimenRes spaceRes: Int) {
    val space = resources.getDimensionPixelSize(spaceRes)
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) == 0) return
            val vertical = (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
            if (vertical) outRect.top = space else outRect.left = space
        }
    })
}

/** Puts the given dimension above and below each item of a vertical list. */
fun RecyclerView.verticalMarginDecorationDp(@DimenRes spaceRes: Int) {
    val space = resources.getDimensionPixelSize(spaceRes)
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = space / 2
            outRect.bottom = space / 2
        }
    })
}

/** The RecyclerView a ViewPager2 shows its pages in. */
val ViewPager2.pagerRecyclerView: RecyclerView
    get() = getChildAt(0) as RecyclerView

fun ViewPager2.recyclerView(): RecyclerView = pagerRecyclerView

fun ViewPager2.getRecyclerView(): RecyclerView = pagerRecyclerView
