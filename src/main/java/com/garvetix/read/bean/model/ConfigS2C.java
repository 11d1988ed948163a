/*
 * Config response: base code and message plus the configuration payload.
 */
package com.garvetix.read.bean.model;

import com.garvetix.read.bean.ConfigBean;
import com.garvetix.read.bean.RespBaseBean;

public class ConfigS2C extends RespBaseBean {

    public ConfigBean data;

}
