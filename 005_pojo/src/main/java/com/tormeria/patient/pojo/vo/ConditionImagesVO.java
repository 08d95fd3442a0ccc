/*
 * Patient condition image entry holding one image URL and the person who recorded it.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ConditionImagesVO {
    @ApiModelProperty(value = "更新时传入")
    private Integer id;
    @ApiModelProperty(value = "患者id")
    private String patientId;
    @ApiModelProperty(value = "录入人员")
    private String createPerson;
    @ApiModelProperty(value = "图片链接地址")
    private String imageUrl;
    /**
     * status and condition have no Swagger description.
     */
    private Integer status;
    private String condition;
}
