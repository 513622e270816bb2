/*
 * Stands in for the COS SDK's request base (com.tencent.cos.xml.model.CosXmlRequest).
 */
package com.tencent.cos.xml.model;

public abstract class CosXmlRequest {
}
