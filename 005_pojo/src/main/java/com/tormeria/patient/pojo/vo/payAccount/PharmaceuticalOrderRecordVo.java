/*
 * Extends the stored order record with display fields for a package listing. The two getters below
 * replace Lombok's and build labels from the parent's package type and quota.
 */
package com.tormeria.patient.pojo.vo.payAccount;

import com.tormeria.patient.pojo.model.payAccount.PharmaceuticalOrderRecord;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Objects;

@Data
public class PharmaceuticalOrderRecordVo extends PharmaceuticalOrderRecord{


    @ApiModelProperty(value = "已用条数")
    private Integer usedQuota;

    @ApiModelProperty(value = "套餐单价")
    private Double unitPackagePrice;

    @ApiModelProperty(value = "商品名称")
    private String productName = "示例品牌默认套餐";

    @ApiModelProperty(value = "套餐名称")
    private String packageName = "标准套餐";

    @ApiModelProperty(value = "有效期截止时间")
    private String validityTime = "永久有效";

    /**
     * Type 1 gives "-"; type 4 gives minutes, so quota 30 becomes "标准套餐-30分钟"; any other type,
     * null included, uses "条". The stored field is not read.
     */
    public String getPackageName(){
        if(Objects.equals(super.getPackageType(), Integer.valueOf(1))){
            return "-";
        }
        if(Objects.equals(super.getPackageType(), Integer.valueOf(4))){
            return "标准套餐-"+super.getComboQuota()+"分钟";
        }
        return "标准套餐-"+super.getComboQuota()+"条";
    }

    /**
     * Only package type 1 hides the stored product name behind "-".
     */
    public String getProductName(){
        if(Objects.equals(super.getPackageType(), Integer.valueOf(1))){
            return "-";
        }
        return productName;
    }
}
