/*
 * Carries an uploaded file's numeric id, view id and URL.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 上传后的文件信息
 */
@Data
public class OssFileVO {
    @ApiModelProperty("文件id")
    private Long id;

    @ApiModelProperty("文件访问id")
    private String viewId;

    @ApiModelProperty("文件地址")
    private String url;
}
