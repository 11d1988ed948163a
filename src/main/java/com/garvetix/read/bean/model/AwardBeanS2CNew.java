/*
 * Award response: base code and message plus an empty award payload.
 */
package com.garvetix.read.bean.model;

import com.garvetix.read.bean.AwardBeanNew;
import com.garvetix.read.bean.RespBaseBean;

public class AwardBeanS2CNew extends RespBaseBean {

    public AwardBeanNew data;
}
