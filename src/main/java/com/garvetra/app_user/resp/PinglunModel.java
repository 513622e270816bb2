/*
 * Declares a serializable type with no fields or behaviour.
 */
package com.garvetra.app_user.resp;

import java.io.Serializable;

public class PinglunModel  implements Serializable {
}
