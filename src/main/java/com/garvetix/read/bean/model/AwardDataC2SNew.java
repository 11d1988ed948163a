/*
 * Award request: base request fields plus the id of the task.
 */
package com.garvetix.read.bean.model;

import com.garvetix.read.bean.ReqBaseBean;

public class AwardDataC2SNew extends ReqBaseBean {

    public String task_id;

}
