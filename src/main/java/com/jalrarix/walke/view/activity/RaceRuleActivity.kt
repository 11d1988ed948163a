/*
 * Shows the race rules layout, with a back button whose RaceRuleCloseListener wraps this activity.
 */
package com.jalrarix.walke.view.activity

import android.os.Bundle
import android.widget.ImageView
import app.ui.action.RaceRuleCloseListener
import com.jalrarix.walke.base.BaseActivity
import com.csxx.walker.R

class RaceRuleActivity : BaseActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_race_rule)
        val backButton: ImageView = findViewById(R.id.iv_back)
        backButton.setOnClickListener(RaceRuleCloseListener(this))

    }
}
