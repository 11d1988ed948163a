/*
 * Declares no members, so instances carry no data beyond their type.
 */
package com.jalrarix.walke.model.bean;

public class LoginEvent {
}
