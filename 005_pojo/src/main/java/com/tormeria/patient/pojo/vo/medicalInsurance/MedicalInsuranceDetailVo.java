package com.tormeria.patient.pojo.vo.medicalInsurance;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 医保消费及统筹基金支付总额
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MedicalInsuranceDetailVo {
    /*
    消费总额
    */
    @ApiModelProperty(value = "消费总额")
    private String consumerAmount;

    /**
    * 在职人员统筹基金支付总额
    */
    @ApiModelProperty(value = "统筹基金支付总额(在职)")
    private String onLineCoordinatedPay;
    /**
    * 退休人员统筹基金支付总额
    */
    @ApiModelProperty(value = "统筹基金支付总额(退休人员)")
    private String offLineCoordinatedPay;


}
