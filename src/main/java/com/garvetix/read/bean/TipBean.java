/*
 * Serializable tip texts for a read task in three groups. Read and ad tips each carry two numbered
 * tips plus a single tip and a finish tip, and list tips carry one tip and a finish tip. Each
 * group is an inner class that is also Serializable.
 */
package com.garvetix.read.bean;

import java.io.Serializable;

public class TipBean implements Serializable{
    public ReadTip read_tips;
    public AdTip ad_tips;
    public ListTip list_tips;

    public class ReadTip implements Serializable{
        public String tip0;
        public String tip1;
        public String single_tip;
        public String finish_tip;
    }

    public class AdTip implements Serializable{
        public String tip0;
        public String tip1;
        public String single_tip;
        public String finish_tip;
    }

    public class ListTip implements Serializable{
        public String tip;
        public String finish_tip;
    }

}
