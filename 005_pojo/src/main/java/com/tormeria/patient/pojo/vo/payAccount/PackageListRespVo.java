package com.tormeria.patient.pojo.vo.payAccount;

import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * A page of paid orders (the PageInfo part) with the package balance of the brand.
 */
@Data
public class PackageListRespVo extends PageInfo<PharmaceuticalOrderRecordVo> {
    @ApiModelProperty(value = "套餐总量")
    private Integer comboQuota;
    @ApiModelProperty(value = "已使用量")
    private Integer usedQuota;
    @ApiModelProperty(value = "剩余量")
    private Integer balanceQuota;
}
