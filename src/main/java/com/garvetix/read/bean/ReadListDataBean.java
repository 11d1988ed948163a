/*
 * Holds a list of short read task records with gold, status and counters.
 */
package com.garvetix.read.bean;

import java.util.List;

public class ReadListDataBean {
    public List<ReadBeanShort> list;
}
