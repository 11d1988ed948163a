/*
 * Serializable short form of a read task, holding only its gold, stay time, status and counters.
 */
package com.garvetix.read.bean;

import java.io.Serializable;

public class ReadBeanShort implements Serializable{

    public String gold;
    public int stay_time;
    public int user_count;
    public int status;
    public int read_count;
    public int ad_click;

}
