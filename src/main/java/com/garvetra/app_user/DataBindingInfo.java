/*
 * Empty public class holding only a no-argument constructor.
 */
package com.garvetra.app_user;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
