/*
 * Turns a press-and-hold into repeated clicks. ACTION_DOWN schedules a runnable after the initial
 * delay; the runnable then reposts itself at the repeat interval and reports each tick as a repeat
 * click. Releasing before the first tick gives one plain click, and a cancel gives none. The
 * pressed view and the repeating flag are shared by onTouch and the runnable through one Handler.
 */
package com.eldavia.fontmaker.keyboard

import android.os.Handler
import android.view.MotionEvent
import android.view.View

class RepeatListener(initialInterval: Int, repeatInterval: Int, repeatListener: OnRepeatListener?) :
    View.OnTouchListener {

    interface OnRepeatListener {
        fun onClick(view: View, isRepeat: Boolean)
    }

    private var targetView: View? = null
    private val initialDelay: Int
    private var isRepeating = false
    private val handler: Handler
    private val repeatListener: OnRepeatListener
    private val repeatRunnable: Runnable = object : Runnable {
        override fun run() {
            // A disabled view stops the cycle and clears the pressed state, leaving targetView
            // null so a later release reports nothing.
            if (targetView!!.isEnabled) {
                isRepeating = true
                // Posting before calling the listener keeps the cadence; e.g. with initial 400 and
                // repeat 100, a hold of 650 ms repeats at 400, 500 and 600 ms.
                handler.postDelayed(this, repeatInterval.toLong())
                repeatListener!!.onClick(targetView!!, true)
            } else {
                handler.removeCallbacks(this)
                targetView!!.isPressed = false
                targetView = null
            }
        }
    }

    init {
        requireNotNull(repeatListener) { "null runnable" }
        // Both a null listener and a negative interval end in IllegalArgumentException.
        if (initialInterval < 0 || repeatInterval < 0) throw IllegalArgumentException("negative interval")
        initialDelay = initialInterval
        // Handler() posts to the looper of the thread that constructs the listener.
        handler = Handler()
        this.repeatListener = repeatListener
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                isRepeating = false
                handler.removeCallbacks(repeatRunnable)
                handler.postDelayed(repeatRunnable, initialDelay.toLong())
                targetView = view
                view.isPressed = true
                return true
            }
            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(repeatRunnable)
                // A release before any repeat fired counts as a single, non-repeat click, unless a
                // repeat found the view disabled and let it go.
                if (!isRepeating) {
                    targetView?.let { repeatListener.onClick(it, false) }
                }
                targetView?.isPressed = false
                targetView = null
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(repeatRunnable)
                targetView?.isPressed = false
                targetView = null
                return true
            }
        }
        // Other actions, such as moves, are left unconsumed.
        return false
    }
}
