/*
 * An (Int) callback that ignores the index it is given.
 */
package com.jallenia.util

object IdiomExtraRewardIndexSelected : (Int) -> Unit {
    override fun invoke(index: Int) {
    }
}
