package kotlinx.android.synthetic.main.activity_main_viewpager

import android.app.Activity
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.csxx.walker.R

// The views of layout activity_main_viewpager, as the retired view-binding plugin offered them.

val Activity.ll_tab_host: LinearLayout
    get() = findViewById(R.id.ll_tab_host)

val Activity.vp_fragments: ViewPager
    get() = findViewById(R.id.vp_fragments)
