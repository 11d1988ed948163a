package app.ui.action

import kotlin.jvm.internal.Ref

// The action classes hold the activities' captured locals in Ref wrappers; these make them.

fun <T> objectRef(value: T): Ref.ObjectRef<T> {
    val ref = Ref.ObjectRef<T>()
    ref.element = value
    return ref
}

fun intRef(value: Int): Ref.IntRef {
    val ref = Ref.IntRef()
    ref.element = value
    return ref
}
