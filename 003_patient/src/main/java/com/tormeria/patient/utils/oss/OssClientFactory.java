/*
 * Creates a new Aliyun OSS client from the endpoint and credentials held in OssConfig's static
 * fields; the caller owns the client and must shut it down.
 */
package com.tormeria.patient.utils.oss;

import com.aliyun.oss.OSSClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * oss 管理对象工厂类
 */
public class OssClientFactory {

    private static final Logger log = LoggerFactory.getLogger(OssClientFactory.class);


    /**
     * 以ACCESSKEY_ID,ACCESSKEY_SECRET,END_POINT创建OSSClient
     *
     * @return OSSClient
     */
    public static OSSClient createOSSClient() {
       // These static fields stay null until Spring has run OssConfig.afterPropertiesSet, so this
       // must not be called before then.
       OSSClient ossClient = new OSSClient(OssConfig.END_POINT, OssConfig.ACCESSKEY_ID,
                OssConfig.ACCESSKEY_SECRET);
        return ossClient;
    }
}
