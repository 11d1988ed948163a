/*
 * Declares no fields, so parsing into it keeps no values.
 */
package com.jalrarix.walke.model.bean;

public class ChangeGoldBean {

}
