/*
 * Maps one coupon assigned to a stage of a contract. It links couponId and contractId and adds the
 * stage number, the coupon's sort value and an expiry-reminder value.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Table(name = "ps_contract_stage_coupon_reg")
public class ContractStageCouponReg {
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private Integer id;

    @Column(name = "create_time")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @Column(name = "update_time")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @Column(name = "status")
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    @Column(name = "coupon_id")
    @ApiModelProperty(value = "优惠券id")
    private String couponId;

    @Column(name = "contract_id")
    @ApiModelProperty(value = "合约id")
    private String contractId;

    /**
     * Stage and sort are separate Integers, so one contract can hold rows for several stages, each
     * with its own couponSort values. Nothing here checks that the numbers are contiguous or
     * unique.
     */
    @Column(name = "contract_stage_num")
    @ApiModelProperty(value = "合约期数")
    private Integer contractStageNum;

    @Column(name = "coupon_sort")
    @ApiModelProperty(value = "优惠券排序")
    private Integer couponSort;

    @Column(name = "expire_remind")
    @ApiModelProperty(value = "到期提醒")
    private Integer expireRemind;
}
