/*
 * Read finish request: base fields plus the task id and an ad int.
 */
package com.garvetix.read.bean.model;

import com.garvetix.read.bean.ReqBaseBean;

public class ReadFinishC2S extends ReqBaseBean {
    public int ad;
    public String task_id;
}
