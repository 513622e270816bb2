/*
 * Stands in for the COS SDK's transfer settings (com.tencent.cos.xml.transfer.TransferConfig).
 */
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
