package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

/**
 * 上传到 OSS 的文件；id 和 url 来自 OSS 文件服务的同名实体
 */
@Getter
@Setter
public class OssFileEntity extends com.tormeria.oss.common.model.OssFileEntity {
    @ApiModelProperty("文件访问id")
    private String viewId;

    @ApiModelProperty("状态")
    private Integer status;
}
