/*
 * Request body holding one Base64-encoded image for an OSS upload.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 描述：
 * OSS请求参数
 *
 */
@ApiModel("oss传入参数")
public class OssUploadVo {
    /**
     * 图片数据
     * 该值已Base64编码，解析时需要Base64解码
     */
    @ApiModelProperty(value = "图片数据"+" 该值已Base64编码，解析时需要Base64解码")
    private String base64String;

    public String getBase64String() {
        return base64String;
    }

    /**
     * Stores the string as given; no decoding or validation happens here.
     */
    public void setBase64String(String base64String) {
        this.base64String = base64String;
    }
}
