/*
 * Holds a list of hot word entries, each a keyword and url pair.
 */
package com.garvetix.read.bean;

import java.util.List;

public class ReadHotListBean {
    public List<ReadHotBean> items;
}
