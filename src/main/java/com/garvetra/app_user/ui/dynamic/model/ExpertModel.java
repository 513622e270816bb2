/*
 * A Serializable type with no fields, so its instances carry no data.
 */
package com.garvetra.app_user.ui.dynamic.model;

import java.io.Serializable;

public class ExpertModel implements Serializable {
}
