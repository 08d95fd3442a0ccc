/*
 * Request naming the app, user, contract, patient, store and batch for unlocking a coupon. Lombok
 * generates only getters and setters here, so there is no equals, hashCode or toString.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

/**
 * @ClassName UnlockCouponVO
 * @Description: 解锁优惠卷
 */
@ApiModel("解锁优惠券")
@Getter
@Setter
public class UnlockCouponVO {
    @ApiModelProperty("appCode")
    private String appCode;
    @ApiModelProperty("用户id")
    private String userId;
    @ApiModelProperty("合约id")
    private String contractId;
    @ApiModelProperty("患者id")
    private String patientId;
    @ApiModelProperty("门店id")
    private String storeId;
    @ApiModelProperty("批次号")
    private String batchNum;
}
