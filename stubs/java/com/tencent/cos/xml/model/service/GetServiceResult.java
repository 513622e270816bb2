/*
 * Stands in for the COS SDK's bucket list result (com.tencent.cos.xml.model.service.GetServiceResult).
 */
package com.tencent.cos.xml.model.service;

import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.tag.ListAllMyBuckets;

public class GetServiceResult extends CosXmlResult {
    public ListAllMyBuckets listAllMyBuckets = new ListAllMyBuckets();
}
