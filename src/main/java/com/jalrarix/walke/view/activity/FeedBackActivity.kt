/*
 * Collects feedback text: onCreate binds the back button, text field and submit area, and hands
 * close and submit to listeners that hold the activity. The text field is not private, and
 * getFeedbackInput exposes it so the submit listener can read it.
 */
package com.jalrarix.walke.view.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import app.ui.action.FeedBackCloseListener
import app.ui.action.FeedbackSubmitListener
import com.jalrarix.walke.base.BaseActivity
import com.csxx.walker.R

class FeedBackActivity : BaseActivity() {

    private lateinit var ivBack: ImageView
    /**
     * Filled in onCreate; reading it through getFeedbackInput before then throws.
     */
    lateinit var editText: EditText
    private lateinit var rlSubmit: RelativeLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        ivBack = findViewById(R.id.iv_back)
        editText = findViewById(R.id.et)
        rlSubmit = findViewById(R.id.rl_submit)
        ivBack.setOnClickListener(
            FeedBackCloseListener(this))
        rlSubmit.setOnClickListener(
            FeedbackSubmitListener(this))
    }

    companion object {
        @JvmStatic
        fun getFeedbackInput(activity: FeedBackActivity): EditText = activity.editText
    }
}
