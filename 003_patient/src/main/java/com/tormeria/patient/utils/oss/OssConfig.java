/*
 * Binds OSS settings from Spring properties into instance fields, then copies them into
 * package-level static fields. The static helpers OssClientFactory and OssManageUtil can then read
 * the settings without injection. It also registers the servlet multipart resolver bean.
 */
package com.tormeria.patient.utils.oss;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.multipart.support.StandardServletMultipartResolver;

/**
 * oss 配置绑定类
 */
@Configuration
public class OssConfig   implements InitializingBean {


    /**
     * Read directly by classes in this package; each stays null until afterPropertiesSet runs on
     * the Spring-created instance.
     */
    static String END_POINT;
    static String ACCESSKEY_ID;
    static String ACCESSKEY_SECRET;
    static  String BUCKETNAME;
    static  String ACCESS_URL;
    static String VEDIO_BUCKET_NAME;


    static String ACCESS_URLS;
    static String ACCESSURL_OUTPUT;
    static String VEDIO_OUTPUT_BUCKET_NAME;


    @Value("${oss.endPoint}")
    private String endPoint;
    /**
     * 阿里云API的密钥Access Key ID
     */
    @Value("${oss.accessKeyId}")
    private String accessKeyId;
    /**
     * 阿里云API的密钥Access Key Secret
     */
    @Value("${oss.accessKeySecret}")
    private String accessKeySecret;

    /**
     * 阿里云API的bucket名称
     */
    @Value("${oss.bucketName}")
    private String bucketsName;


    /**
     * 文件访问地址前缀
     */
    @Value("${oss.accessUrl}")
    private String accessUrl;

    @Value("${oss.vedioBucketName}")
    private String vedioBucketName;



    @Value("${oss.accessUrls}")
    private String accessUrls;

    @Value("${oss.accessUrl_output}")
    private String accessUrlOutput;

    @Value("${oss.vediooutputBucketName}")
    private String vediooutputBucketName;

    //这个方法用于把配置文件中的值传入静态类中
    @Override
    public void afterPropertiesSet() throws Exception {
        // Spring calls this once every @Value field has been injected, which is why the copy
        // happens here and not in a constructor.
        END_POINT=endPoint;
        ACCESSKEY_ID=accessKeyId;
        ACCESSKEY_SECRET=accessKeySecret;
        BUCKETNAME=bucketsName;
        ACCESS_URL=accessUrl;
        VEDIO_BUCKET_NAME=vedioBucketName;

        ACCESS_URLS=accessUrls;
        ACCESSURL_OUTPUT=accessUrlOutput;
        VEDIO_OUTPUT_BUCKET_NAME=vediooutputBucketName;

    }


    /**
     * Registered as multipartResolver, the bean name Spring MVC's DispatcherServlet looks up to
     * parse multipart requests; this resolver relies on the servlet container's own multipart
     * support.
     */
    @Bean("multipartResolver")
    public StandardServletMultipartResolver getCommonsMultipartResolver() {
        StandardServletMultipartResolver standardServletMultipartResolver=new StandardServletMultipartResolver();
        return standardServletMultipartResolver;
    }

}
