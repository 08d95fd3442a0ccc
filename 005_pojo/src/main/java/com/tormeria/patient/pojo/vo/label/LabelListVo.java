/*
 * Carries one row of a label list for display, with the flags already turned into text. Lombok
 * generates accessors, equals, hashCode, toString and both constructors, so a row can be built in
 * one call or filled through setters.
 */
package com.tormeria.patient.pojo.vo.label;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 标签列表展示实体类
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
public class LabelListVo {


    @ApiModelProperty("分类名、标签id")
    private String labelId;

    @ApiModelProperty("分类名、标签名称")
    private String labelName;

    @ApiModelProperty("门店名称")
    private String storeName;

    /**
     * Serialized in GMT+8, so 16:00 UTC is written as 00:00 on the next day.
     */
    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    @ApiModelProperty("会员数")
    private Integer memberCount;

    @ApiModelProperty("是否展示")
    private String isShowStr;

    @ApiModelProperty("有效状态")
    private String validStatusStr;


    @ApiModelProperty("更新人")
    private String updatePerson;

    @ApiModelProperty("更新时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;

}
