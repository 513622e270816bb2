/*
 * Declares a serializable model type that has no fields or methods of its own.
 */
package com.garvetra.app_user.ui.client.home.recommend.model;

import java.io.Serializable;

public class LiveAnchorModel implements Serializable {
}
