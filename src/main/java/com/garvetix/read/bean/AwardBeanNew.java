/*
 * Empty award payload class with no fields, used as the data member of award responses.
 */
package com.garvetix.read.bean;

public class AwardBeanNew {

}
