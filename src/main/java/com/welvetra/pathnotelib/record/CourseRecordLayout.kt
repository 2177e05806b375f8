/*
 * The view holds one callback and does no drawing of its own. Setting the callback redraws the
 * view, and each onDraw hands the canvas to the callback's updatePainters.
 */
package com.welvetra.pathnotelib.record

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * The drawing surface of a recorded page: what it draws is its callback's updatePainters, and the
 * page presenter that attaches to it takes its touches.
 */
class CourseRecordLayout(context: Context, attrs: AttributeSet?) : View(context, attrs), CourseRecordContact.RecordAble {
    private var viewCallback: CourseRecordContact.CourseRecordViewCallBack? = null

    /**
     * Reading this property before a callback is set throws, but onDraw uses the backing field, so
     * a draw before attachment simply paints nothing.
     */
    override var callback: CourseRecordContact.CourseRecordViewCallBack
        get() = viewCallback ?: throw IllegalStateException("No page is attached")
        set(value) {
            viewCallback = value
            // Redraws at once, so the newly attached page appears.
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        viewCallback?.updatePainters(canvas)
    }
}
