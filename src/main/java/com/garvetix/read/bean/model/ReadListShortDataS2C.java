/*
 * Short read list response: base code and message plus short task records.
 */
package com.garvetix.read.bean.model;

import com.garvetix.read.bean.ReadListDataBean;
import com.garvetix.read.bean.RespBaseBean;

public class ReadListShortDataS2C extends RespBaseBean {

    public ReadListDataBean data;

}
