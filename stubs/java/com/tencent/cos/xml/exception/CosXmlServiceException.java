/*
 * Stands in for the COS SDK's server-side error (com.tencent.cos.xml.exception.CosXmlServiceException).
 * The upload host stand-in never reaches a server, so it never raises one.
 */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    public CosXmlServiceException(String message) {
        super(message);
    }
}
