/*
 * Serializable pair of a keyword and a url for one hot word entry.
 */
package com.garvetix.read.bean;

import java.io.Serializable;

public class ReadHotBean implements Serializable{
    public String kwd;
    public String url;
}
