/*
 * Wrapper with a single public string field named data.
 */
package com.garvetix.read.bean;

public class NetBean {
    public String data;
}
