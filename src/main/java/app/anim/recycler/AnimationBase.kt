/*
 * Open base for recycler animations that implements RecyclerAnimation and declares setup hooks for
 * a BaseViewHolder and a RecyclerView; both hooks are final and cannot be overridden.
 */
package app.anim.recycler

import androidx.recyclerview.widget.RecyclerView
import app.anim.base.RecyclerAnimation
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class AnimationBase : RecyclerAnimation {
    fun initViewHolder(holder: BaseViewHolder) {
        throw NullPointerException()
    }

    fun initRecyclerView(view: RecyclerView) {
        throw NullPointerException()
    }

    companion object
}
