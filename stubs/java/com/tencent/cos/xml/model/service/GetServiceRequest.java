/*
 * Stands in for the COS SDK's bucket list request (com.tencent.cos.xml.model.service.GetServiceRequest).
 */
package com.tencent.cos.xml.model.service;

import com.tencent.cos.xml.model.CosXmlRequest;

public class GetServiceRequest extends CosXmlRequest {
}
