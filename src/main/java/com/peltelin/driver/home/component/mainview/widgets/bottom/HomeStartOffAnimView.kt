/*
 * Shows a "listening for orders" label with a looping stepped animation while the driver is
 * online, and hides it when they go offline. It hooks into the host activity's lifecycle: on
 * create it registers as a CarStatusManager listener and a broadcast receiver, resume and stop
 * start or cancel the animation, and destroy unregisters everything. Listener callbacks and
 * broadcasts both end in onEndOff or onStartOff, which set visibility, text and animation
 * together. One animator is built on first start and then reused.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.didi.sdk.business.api.ModeSettingsService
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.foundation.tools.LayoutUtils
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.peltelin.driver.R
import com.peltelin.driver.homepage.manager.CarStatusManager

/**
 * Must be constructed with a FragmentActivity context, since the lifecycle it observes is taken
 * from it.
 */
class HomeStartOffAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr), LifecycleObserver, CarStatusManager.ICarStatusListener{
    private lateinit var mListenStateTv: TextView                       // 收听订单文字view
    private val lifecycle: Lifecycle                                    // 生命周期
    private var animator: ValueAnimator? = null

    // 初始化于 init 之前，addObserver 可能同步触发 onCreate
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_car_status_online" -> onEndOff(true)
                "action_car_status_offline" -> onStartOff(true)
                "action_link_state_online" -> {
                    // A restored link alone does not mean online, so the view is only shown again
                    // when the car status is also online.
                    if (CarStatusManager.getInstance().isOnline()) {
                        onEndOff(true)
                    }
                }
            }
        }
    }

    init {
        // Any other context type fails construction here rather than later when the lifecycle is
        // needed.
        if(context !is FragmentActivity) {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }

        lifecycle = context.lifecycle
        lifecycle.addObserver(this)
        LayoutUtils.inflate(R.layout.main_control_panel_n_listening_button, this, true)

        // Must be assigned before onEndOff below, which writes to this lateinit view.
        mListenStateTv = findViewById(R.id.txt_listening_order)
        // 进入页面，识别是否需要设置文字
        if (CarStatusManager.getInstance().isOnline()) {
            onEndOff(true)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // 注册状态改变监听
        CarStatusManager.getInstance().addListener(this)
        // 注册广播
        BroadcastUtils.registerReceiver(mReceiver, "action_car_status_online", "action_car_status_offline", "action_link_state_offline", "action_link_state_online")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(){
        val onlineStateService = OnlineStateService.getInstance()
        // Decides only the animation, not visibility, and reads OnlineStateService rather than
        // CarStatusManager.
        if (onlineStateService.isOnline()) {
            startRippleAnimation()
        } else {
            stopRippleAnimation()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(){
        stopRippleAnimation()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Unregistering everything here pairs with onCreate so the view holds no listener or
        // receiver after the activity is destroyed.
        lifecycle.removeObserver(this)
        CarStatusManager.getInstance().removeListener(this)
        BroadcastUtils.unregisterReceiver(mReceiver)
    }

    override fun onEndOff(success: Boolean) {
        if (success) {
            visibility = View.VISIBLE
            // 设置文字
            // 有指定目的地时，显示特殊文字
            val modeConfig = ModeSettingsService.getInstance().getConfig()
            // A null or empty destination gives the plain listening text; any non-empty
            // destination gives the direct text.
            mListenStateTv.text = if (modeConfig.getDestination().isNullOrEmpty()) {
                context.getString(R.string.main_control_panel_listening)
            } else {
                context.getString(R.string.main_control_panel_listening_direct)
            }

            startRippleAnimation()

        }
    }

    override fun onStartOff(success: Boolean) {
        if (success) {
            visibility = View.GONE
            stopRippleAnimation()
        }
    }

    private fun startRippleAnimation() {
        // Lazy creation keeps a single animator, so repeated online events restart the same
        // instance instead of stacking update listeners.
        if (animator == null) {
            animator = createAnimation()
        }
        animator?.start()
    }

    private fun createAnimation(): ValueAnimator {
        // 从0到4, 用整形实现步进
        val animator = ValueAnimator.ofInt(0, 1, 2, 3, 4)
        animator.duration = 1500
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener(RippleUpdateListener(this))
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                //动画开始前，隐藏刷新文案
                findViewById<TextView>(R.id.tv_status2)?.text = ""
            }
        })
        return animator
    }

    private fun stopRippleAnimation() {
        // Safe-call makes this a no-op before the first start; the cancelled animator is kept for
        // the next start.
        animator?.cancel()
    }
}
