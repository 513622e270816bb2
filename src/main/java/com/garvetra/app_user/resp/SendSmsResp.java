/*
 * Declares an empty type with no fields or methods.
 */
package com.garvetra.app_user.resp;

public class SendSmsResp {
}
