/*
 * Read finish response: base code and message plus an empty payload.
 */
package com.garvetix.read.bean.model;

import com.garvetix.read.bean.ReadFinishBean;
import com.garvetix.read.bean.RespBaseBean;

public class ReadFinishS2C extends RespBaseBean {

    public ReadFinishBean data;
}
