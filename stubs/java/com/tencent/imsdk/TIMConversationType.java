/*
 * Stands in for the IM SDK's conversation kinds (com.tencent.imsdk.TIMConversationType).
 */
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid,
    C2C,
    Group,
    System
}
