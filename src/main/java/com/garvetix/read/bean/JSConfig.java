/*
 * Page reading settings: stay time, scroll mode with minimum and maximum values, a list of detail
 * page regexes and a domain string.
 */
package com.garvetix.read.bean;

import java.util.List;

public class JSConfig {

    public int stayTime;
    public ScrollConf scrollConf;
    public List<String> detailRegexList;
    public String domainList;

    public class ScrollConf{
        public String mode;
        public ScrollVal val;
    }

    public class ScrollVal {
        public float min;
        public float max;
    }
}
