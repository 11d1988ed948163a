/*
 * Common response status, a numeric code and message, extended by each response class.
 */
package com.garvetix.read.bean;

public class RespBaseBean {
    public int code;
    public String msg;
}
