/*
 * Lombok @Data makes this a mutable holder of search criteria, and the Swagger annotations supply
 * each field's description. Only pharmacistCode has a validation constraint.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;

@ApiModel("\u6025\u901f\u8d2d\u836f\u7f8e\u6797\u5904\u65b9\u5217\u8868\u8bf7\u6c42\u5bf9\u8c61")
@Data
public class BuyMedicineQuicklyVO {
    @ApiModelProperty("\u641c\u7d22\u5173\u952e\u5b57\uff08\u60a3\u8005/\u624b\u673a\u53f7\uff09")
    private String keyword;

    @ApiModelProperty("\u5904\u65b9\u7f16\u53f7")
    private String recipeNo;

    /**
     * Both dates stay strings, so this class does not enforce the pattern shown in the annotation.
     */
    @ApiModelProperty("\u5f00\u59cb\u65f6\u95f4 \u3010YYYY-MM-DD\u3011")
    private String startTime;

    @ApiModelProperty("\u7ed3\u675f\u65f6\u95f4\u3010YYYY-MM-DD\u3011")
    private String endTime;

    @ApiModelProperty("\u5f00\u65b9\u533b\u9662")
    private String hospitalName;

    @ApiModelProperty("\u5546\u6237/\u836f\u5546\u7f16\u7801")
    @NotBlank(message = "\u5546\u6237/\u836f\u5546\u7f16\u7801\u4e0d\u80fd\u4e3a\u7a7a")
    private String pharmacistCode;

    @ApiModelProperty("\u5904\u65b9\u7c7b\u578b")
    private Integer prescriptionType;

    @ApiModelProperty("\u836f\u623f\u7f16\u7801\u96c6\u5408")
    private List<String> pharmacyCodeList;
}
