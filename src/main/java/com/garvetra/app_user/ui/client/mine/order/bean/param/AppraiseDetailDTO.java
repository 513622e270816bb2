/*
 * Empty serializable parameter class with no fields or methods, so instances carry no data.
 */
package com.garvetra.app_user.ui.client.mine.order.bean.param;

import java.io.Serializable;

public class AppraiseDetailDTO implements Serializable {
}
