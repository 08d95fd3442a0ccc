/*
 * Carries what a client sends to save a contract activity: cover, category, activity type and date
 * range, manufacturer, repeat settings, name, contract type and unlock mode. Lombok's @Data
 * generates getters, setters, equals, hashCode and toString from these fields.
 */
package com.tormeria.patient.pojo.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;

@Data
public class SaveContractInfoVo {

    @ApiModelProperty(value="合约封面图")
   private String contractCover;
    @ApiModelProperty(value="合约分类id")
   private String contractClassId;
    @ApiModelProperty(value="1厂家活动2连锁自主活动")
   private Integer activtiyType;
    /**
     * Both activity dates are read and written by Jackson as yyyy-MM-dd in GMT+8. Any time of day
     * is dropped on output, and a parsed value is midnight in that zone.
     */
    @ApiModelProperty(value="活动开始时间")
   @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
   private Date activityStartTime;
    @ApiModelProperty(value="活动结束时间")
   @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
   private Date activityEndTime;
    @ApiModelProperty(value="厂家名称")
   private String manufactorName;
    @ApiModelProperty(value="可重复状态0不重复 1重复")
   private Integer repeatStatus;
    @ApiModelProperty(value="合约名称")
   private String contractName;
    @ApiModelProperty(value="重复次数")
   private Integer repeatCount;
    @ApiModelProperty(value="合约类型1普通合约")
   private Integer contractType;
    @ApiModelProperty(value="解锁方式1逐张解锁2一次性全部解锁")
   private Integer unlockType;
    @ApiModelProperty(value="是否自动解锁下一期 1 是 0 否")
   private Integer couponInvalid;
}
