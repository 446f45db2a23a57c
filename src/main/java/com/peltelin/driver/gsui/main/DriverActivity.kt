/*
 * Shows an empty personal-centre page. pageConfig turns the title bar on, a blank View becomes the
 * content, and titleBar gets the localized title with a back action that calls finish.
 */
package com.peltelin.driver.gsui.main

import android.os.Bundle
import android.view.View
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R
import com.peltelin.driver.gsui.base.RawActivity

/**
 * The personal centre.
 */
class DriverActivity : RawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageConfig = BaseRawActivity.PageConfig.Builder().setShowTitleBar(true).build()
        setContentView(View(this))
        titleBar.setTitleHasBack(getString(R.string.personal_center), View.OnClickListener { finish() })
    }
}
