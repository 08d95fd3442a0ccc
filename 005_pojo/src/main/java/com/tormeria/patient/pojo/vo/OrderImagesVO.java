/*
 * Attaches an order image URL to a patient and tags it with an Integer patient type, while id
 * names the image.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class OrderImagesVO {
    @ApiModelProperty(value = "图片id，删除时传入")
    private Integer id;
    @ApiModelProperty(value = "患者id")
    private String patientId;
    @ApiModelProperty(value = "患者类型")
    private Integer splitType;
    @ApiModelProperty(value = "图片地址")
    private String imageUrl;
}
