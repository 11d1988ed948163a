package app.anim.base

/**
 * Marker for the list-item animations of app.anim (app.anim.recycler.AnimationBase).
 */
interface RecyclerAnimation
