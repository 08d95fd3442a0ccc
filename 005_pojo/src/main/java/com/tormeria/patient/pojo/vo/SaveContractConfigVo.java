/*
 * Aggregates a contract save request: main info, drug ids, per-stage coupons, expiry-reminder
 * switch, save step and draft-or-publish flag, plus user and brand ids.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class SaveContractConfigVo {

    @ApiModelProperty("合约id")
    private Long id;

    @ApiModelProperty("合约主表信息")
    private SaveContractInfoVo saveContractInfoVo;

    @ApiModelProperty("合约药品")
    private List<String> drugIdList;

    @ApiModelProperty("期数优惠券")
    private List<SaveStageCouponVo> saveStageCouponVos;

    @ApiModelProperty("优惠券过期提醒 0 关闭 1开启")
    private Integer expireRemind;

    @ApiModelProperty("保存步骤")
    private Integer step;

    @ApiModelProperty("1：保存草稿 2：确认发布")
    private Integer saveFlag;

    /**
     * Not annotated for the API docs, unlike the other fields.
     */
    private String userId;

    private String pharmaceuticalId;
}
