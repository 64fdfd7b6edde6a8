/*
 * Pins one view to a fixed container while a LinearLayoutManager-driven RecyclerView scrolls, and
 * returns it to its list item when that item comes back into view. On each scroll, the first and
 * last visible positions are compared with the pin index. Scrolling down past the item moves the
 * pin into the parent; when the item is visible below the top, the pin moves back into that item's
 * view. A view has only one parent, so it is detached from its current holder before each add.
 */
package com.zx.taokesdk.core.util.widget.magic

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses should return the same pin view instance on every call, since presence is checked by
 * indexOfChild on that instance.
 */
abstract class AdsorbentListener : RecyclerView.OnScrollListener() {

    abstract fun getPinParent(): ViewGroup
    abstract fun getPinWidth(): Int
    abstract fun getPinHeight(): Int
    abstract fun getPinView(): View
    abstract fun getPinViewIndex():Int

    /**
     * 吸附时停止滚动，使用scrollToPosition滚动到指定位置
     */
    fun stopWhenAdsorbent(): Boolean {
        return true
    }
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        recyclerView.layoutManager.let {
            if (it is LinearLayoutManager) {
                val linearLayoutManager = it
                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                val pinViewIndex = getPinViewIndex()
                //吸顶条目位置，第一个可见条目需要大于等于吸顶条目位置，
                if (firstVisibleItemPosition >= pinViewIndex && dy > 0) {
                    addPin2Ui(recyclerView, pinViewIndex)
                } else {
                    //若吸顶条目位置处于第一个条目和最后一个条目之间，则吸顶条目添加到正确的位置ViewHolder
                    if (firstVisibleItemPosition + 1 <= pinViewIndex && lastVisibleItemPosition >= pinViewIndex) {
                        // The offset indexes the RecyclerView's attached children, which start at
                        // the first visible item.
                        addPin2ViewHolder(recyclerView, pinViewIndex - firstVisibleItemPosition)
                    }
                }
            }
        }
    }

    private fun addPin2Ui(recyclerView: RecyclerView, position: Int) {
        try {
            val parent = getPinParent()
            val pinView = getPinView()
            // Skipped once pinned, so later scroll events neither re-add the view nor stop
            // scrolling again.
            if (parent.indexOfChild(pinView) < 0) {
                if (stopWhenAdsorbent()) {
                    recyclerView.stopScroll()
                    recyclerView.scrollToPosition(position)
                }
                val pinViewParent = pinView.parent
                if (pinViewParent != null && pinViewParent is ViewGroup) {
                    pinViewParent.removeView(pinView)
                }
                parent.addView(pinView, getPinViewLayoutParam())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addPin2ViewHolder(recyclerView: RecyclerView, childPosition: Int) {
        val parent = getPinParent()
        val pinView = getPinView()
        try {
            val page = recyclerView.getChildAt(childPosition)
            // The pin is taken off the fixed parent so it appears only inside the item.
            if (parent.indexOfChild(pinView) >= 0) {
                parent.removeView(pinView)
            }
            if (page is ViewGroup) {
                if (page.indexOfChild(pinView) < 0) {
                    // The pin view may still sit in an older item view; it is taken from whatever
                    // holds it before it goes into this one.
                    (pinView.parent as? ViewGroup)?.removeView(pinView)
                    page.addView(pinView, getPinViewLayoutParam())
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun getPinViewLayoutParam(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(
            getPinWidth(), getPinHeight())
    }

}
