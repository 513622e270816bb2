/*
 * Serializable model class with no fields, so its instances carry no data.
 */
package com.garvetra.app_user.ui.message.model;

import java.io.Serializable;

public class OrderMessageModel implements Serializable {

}
