/*
 * Has no fields, so a parsed instance holds nothing.
 */
package com.jalrarix.walke.model.bean;

public class TimeBean {

}
