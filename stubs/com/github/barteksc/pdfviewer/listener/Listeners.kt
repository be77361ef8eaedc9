// Stand-in for com.github.barteksc:android-pdf-viewer (not served): the PDFView callbacks.
package com.github.barteksc.pdfviewer.listener

import android.view.MotionEvent

fun interface OnPageChangeListener {
    /** [page] counts from 0. */
    fun onPageChanged(page: Int, pageCount: Int)
}

fun interface OnLoadCompleteListener {
    fun loadComplete(nbPages: Int)
}

fun interface OnTapListener {
    /** Returns true when the tap was handled. */
    fun onTap(e: MotionEvent?): Boolean
}
