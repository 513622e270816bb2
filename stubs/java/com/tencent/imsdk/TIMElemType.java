/*
 * Stands in for the IM SDK's message element kinds (com.tencent.imsdk.TIMElemType).
 */
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid,
    Text,
    Custom
}
