/*
 * Serializable description of one read task: its id, gold and target url, scroll and stay limits,
 * read and user counts, ad settings and tips, plus display fields such as title, icon and host.
 */
package com.garvetix.read.bean;

import java.io.Serializable;

public class ReadBean implements Serializable {

    public String task_id;
    public String gold;
    public String name;
    public float scroll_min_val;
    public float scroll_max_val;
    public int stay_time;
    public int read_count;
    public int user_count;
    public int status;
    public String url;
    public int mode;
    public String detail_regex;
    public int weight;
    public int ad_click;
    public int ad_count;
    public CommonAdBean ad;
    public String scroll_mode;
    public String js_url;
    public String pos;

    public String title;        //任务title
    public String icon;         //新闻源图标
    public String main_host;    //新闻源域名
    public TipBean tips;

}
