// Stand-in for the maker's medical-cloud library (not served by any registry): only the members this project calls.
package com.tormeria.medicalcloud.pojo.vo.push;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class DrugDetailEntityPushVO {

    private String xId;
    private Date xCreateTime;
    private Date xUpdateTime;
    private String arcimCode;
    private String drugCommonCode;
    private String drugName;
    private String drugSpec;
    private String manufacturer;
    private String frequencyDesc;
    private String usageDesc;
    private BigDecimal singleDose;
    private Integer duration;
    private BigDecimal amount;
    private String amountUnit;
    private String wholePackingUnit;
    private String measureUnit;
    private BigDecimal unitPrice;
    private BigDecimal totalPrice;
    private String organCode;

    public String getxId() {
        return xId;
    }

    public void setxId(String xId) {
        this.xId = xId;
    }

    public Date getxCreateTime() {
        return xCreateTime;
    }

    public void setxCreateTime(Date xCreateTime) {
        this.xCreateTime = xCreateTime;
    }

    public Date getxUpdateTime() {
        return xUpdateTime;
    }

    public void setxUpdateTime(Date xUpdateTime) {
        this.xUpdateTime = xUpdateTime;
    }
}
