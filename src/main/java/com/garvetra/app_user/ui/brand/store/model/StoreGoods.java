/*
 * Empty serializable type with no fields or behavior of its own.
 */
package com.garvetra.app_user.ui.brand.store.model;

import java.io.Serializable;

public class StoreGoods implements Serializable{
}
