/*
 * Stands in for the COS SDK's bucket list (com.tencent.cos.xml.model.tag.ListAllMyBuckets).
 */
package com.tencent.cos.xml.model.tag;

import java.util.ArrayList;
import java.util.List;

public class ListAllMyBuckets {
    public List<Bucket> buckets = new ArrayList<>();

    public static class Bucket {
        public String name;
        public String location;
    }
}
