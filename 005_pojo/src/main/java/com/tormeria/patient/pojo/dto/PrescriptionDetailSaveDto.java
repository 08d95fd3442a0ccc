/*
 * Plain holder for one prescription line to be saved: a line id, a drug code and a quantity, with
 * no conversion or checks.
 */
package com.tormeria.patient.pojo.dto;

import java.math.BigDecimal;

public class PrescriptionDetailSaveDto {

    /**
     * 新增主键，明细主键，修改主键
     */
    private String detailId;

    /**
     * 药品编码
     */
    private String drugCode;

    /**
     * 药品数量
     */
    private BigDecimal goodsQty;


    public String getDetailId() {
        return detailId;
    }

    public String getDrugCode() {
        return drugCode;
    }

    /**
     * BigDecimal allows fractional quantities such as 0.5; no sign or scale rule is applied here.
     */
    public BigDecimal getGoodsQty() {
        return goodsQty;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public void setGoodsQty(BigDecimal goodsQty) {
        this.goodsQty = goodsQty;
    }
}
