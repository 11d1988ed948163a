/*
 * Empty payload class with no fields, used as the data of read finish responses.
 */
package com.garvetix.read.bean;

public class ReadFinishBean {

}
