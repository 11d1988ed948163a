/*
 * Holds the full list of read tasks as returned in read list responses.
 */
package com.garvetix.read.bean;

import java.util.List;

public class ReadListBeanConf {
    public List<ReadBean> list;
}
