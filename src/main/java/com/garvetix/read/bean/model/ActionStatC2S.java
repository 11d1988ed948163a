/*
 * Action stat request: the base request fields plus an action type defaulting to page, a page name
 * and a list of read events.
 */
package com.garvetix.read.bean.model;

import com.garvetix.read.bean.ReqBaseBean;

import java.util.List;

import app.read.report.ReadItem;

public class ActionStatC2S extends ReqBaseBean {

    public String action_type = "page";
    public String page;
    public List<ReadItem> events;

}
