/*
 * Hot word request: base request fields plus the id of the task.
 */
package com.garvetix.read.bean.model;

import com.garvetix.read.bean.ReqBaseBean;

public class ReadHotWordC2S extends ReqBaseBean {
    public String task_id;
}
