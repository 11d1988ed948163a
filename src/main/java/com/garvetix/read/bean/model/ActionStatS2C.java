/*
 * Action stat response carrying only the base code and message.
 */
package com.garvetix.read.bean.model;

import com.garvetix.read.bean.RespBaseBean;

public class ActionStatS2C extends RespBaseBean {

}
