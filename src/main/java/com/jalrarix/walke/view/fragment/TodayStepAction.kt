/*
 * Saves the count held in the IntRef as today's steps, then reads it back from StepStore and
 * passes it to refreshSteps. The IntRef is read only when invoked, so later changes by its owner
 * are picked up.
 */
package com.jalrarix.walke.view.fragment

import com.jalrarix.walke.MyApplication

import core.base.step.StepStore

import kotlin.jvm.internal.Ref

class TodayStepAction(
    private val todayStepNumber: Ref.IntRef,
    private val fragment: MainFragment
) : () -> Unit {

    override fun invoke() {
        StepStore.saveTodaySteps(MyApplication.appContext, todayStepNumber.element)
        fragment.refreshSteps(StepStore.getTodaySteps(MyApplication.appContext))
    }
}
