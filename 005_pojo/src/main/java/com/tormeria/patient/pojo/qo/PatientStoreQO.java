/*
 * Serializable paged filter for patient stores by brand, store id list, store code or name,
 * province, city and district codes, status codes and a coupon id.
 */
package com.tormeria.patient.pojo.qo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class PatientStoreQO implements Serializable {
    @ApiModelProperty("开始页")
    private Integer pageIndex;

    @ApiModelProperty("页大小")
    private Integer pageSize;

    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("品牌id")
    private String pharmaceuticalCompanyId;

    /**
     * This is a List field, so it may be null or empty, and neither case is rejected here.
     */
    @ApiModelProperty("门店id集合")
    private List<String> patientStoreIds;

    @ApiModelProperty("门店编码")
    private String storeCode;

    @ApiModelProperty("门店名称")
    private String storeName;

    @ApiModelProperty("省编码")
    private String provinceCode;

    @ApiModelProperty("市编码")
    private String cityCode;

    @ApiModelProperty("区编码")
    private String districtCode;

    /**
     * All three status codes are boxed Integers, so each can be null as well as hold a set code.
     */
    @ApiModelProperty("状态")
    private Integer status;

    @ApiModelProperty("慢病回访状态")
    private Integer chronicAffairsStatus;

    @ApiModelProperty("药事回访状态")
    private Integer pharmaceuticalAffairsStatus;

    @ApiModelProperty("优惠券id")
    private String couponId;
}
