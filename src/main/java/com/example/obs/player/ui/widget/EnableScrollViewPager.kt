/*
 * With scrolling off, both touch methods return false without calling ViewPager, so swipes go to
 * the child views and the pager does not move. Setting currentItem in code still works.
 */
package com.example.obs.player.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager whose paging by touch can be turned off. */
class EnableScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    var scrollEnabled = true
        private set

    fun setEnableScroll(enable: Boolean) {
        scrollEnabled = enable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = scrollEnabled && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent) = scrollEnabled && super.onTouchEvent(ev)
}
