/*
 * Item click request: base fields plus an action, a page position and a task id.
 */
package com.garvetix.read.bean.model;

import com.garvetix.read.bean.ReqBaseBean;

public class ReadItemClickC2S extends ReqBaseBean {
    public String action;
    public String page;      //页面位置
    public String task_id;
}
