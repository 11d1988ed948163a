/*
 * Listens for time changes on behalf of a step service; clock ticks are ignored, and a date change
 * rolls step storage over to the new day.
 */
package app.game.step.control;

import com.jalrarix.walke.step.service.StepService;

import app.steps.StepStorage;
import app.time.TimeChangeManager.TimeChangeListener;

public final class StepServiceController implements TimeChangeListener {

    public final StepService stepService;
    public StepServiceController(StepService stepService) {
        this.stepService = stepService;
    }

    @Override
    public void onTimeTick() {
    }
    @Override
    public void onDateChanged() {
        StepStorage.rollOverDay(stepService);
    }
}
