/*
 * Read list request that sends only the shared base request fields.
 */
package com.garvetix.read.bean.model;

import com.garvetix.read.bean.ReqBaseBean;

public class ReadListC2S extends ReqBaseBean {

}
