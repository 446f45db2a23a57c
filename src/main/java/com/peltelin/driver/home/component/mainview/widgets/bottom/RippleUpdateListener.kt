package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.animation.ValueAnimator
import android.view.View
import com.peltelin.driver.R

/**
 * Moves the two ripples around the listening button with each animated step (0 to 4): each
 * ripple grows and fades, the outer one two steps ahead of the inner one.
 */
class RippleUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val step = animation.animatedValue as Int
        moveRipple(view.findViewById(R.id.ripple_inner), step)
        moveRipple(view.findViewById(R.id.ripple_outer), (step + 2) % STEPS)
    }

    private fun moveRipple(ripple: View, step: Int) {
        val scale = 1f + step * 0.1f
        ripple.scaleX = scale
        ripple.scaleY = scale
        ripple.alpha = 1f - step.toFloat() / STEPS
    }

    private companion object {
        const val STEPS = 5
    }
}
