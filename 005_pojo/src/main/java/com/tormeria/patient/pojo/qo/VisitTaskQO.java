/*
 * Serializable paged query for visit tasks, filtered by task type and patient id.
 */
package com.tormeria.patient.pojo.qo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class VisitTaskQO implements Serializable {
    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("任务类型")
    private Integer buildType;

    @ApiModelProperty("患者id")
    private String patientId;

    /**
     * pageIndex and pageSize are boxed and may arrive null, because no defaults are set here.
     */
    @ApiModelProperty("开始页")
    private Integer pageIndex;

    @ApiModelProperty("页大小")
    private Integer pageSize;
}
