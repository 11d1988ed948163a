/*
 * Configuration payload with a timestamp, token, title, reward name, read timeout and list of read
 * tasks.
 */
package com.garvetix.read.bean;

import java.util.List;

public class ConfigBean {
    public long ts;
    public String token;
    public String title;
    public String reward_name;
    public int read_time_out;
    public List<ReadBean> list;
}
