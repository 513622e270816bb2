/*
 * Stands in for the COS SDK's transfer states (com.tencent.cos.xml.transfer.TransferState).
 */
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING,
    IN_PROGRESS,
    PAUSED,
    COMPLETED,
    FAILED
}
