/*
 * Serializable holder for the ad settings of a read task: a reward type number, three slot ids,
 * reward text and hid.
 */
package com.garvetix.read.bean;

import java.io.Serializable;

public class CommonAdBean implements Serializable{
    public int reward_type;
    public String reward_slot_id;
    public String instl_slot_id;
    public String flow_slot_id;
    public String reward_text;
    public String hid;
}
