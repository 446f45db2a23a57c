package com.peltelin.driver.home

import android.os.Bundle
import com.peltelin.driver.R
import com.peltelin.driver.gsui.base.RawActivity
import com.peltelin.driver.util.upgrade.UpgradeManager

/**
 * The home screen: the title bar above the listening button. Opening it starts the upgrade check.
 */
class HomeActivity : RawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        UpgradeManager(this).start()
    }
}
