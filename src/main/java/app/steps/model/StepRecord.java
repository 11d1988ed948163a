/*
 * Holds one archived day's step count and date, stored in JSON as curDate and steps.
 */
package app.steps.model;

import com.alibaba.fastjson.annotation.JSONField;

public class StepRecord
{

    @JSONField(name = "curDate")
    public String date;

    @JSONField(name = "steps")
    public int steps;
}
