/*
 * Hot word response: base code and message plus a list of keyword and url entries.
 */
package com.garvetix.read.bean.model;

import com.garvetix.read.bean.ReadHotBean;
import com.garvetix.read.bean.RespBaseBean;

import java.util.List;

public class ReadHotWordS2C extends RespBaseBean {

    public List<ReadHotBean> data;
}
