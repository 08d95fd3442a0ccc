/*
 * Holds one record of a patient's first purchase of a drug at a store, with purchase status,
 * purchase time and create/update times. Lombok's @Data generates getters, setters, equals,
 * hashCode and toString over all nine fields.
 */
package com.tormeria.patient.pojo.bo;

import lombok.Data;

import java.util.Date;

@Data
public class OrderFirstBuyDrugBo {

    private String preDetailId;

    /**
     * 购药状态
     */
    private Integer status;

    /**
     * 患者id
     */
    private String patientId;

    /**
     * 店铺id
     */
    private String storeId;

    /**
     * 药品id
     */
    private String drugId;

    /**
     * 查询item
     */
    private String queryItemId;

    /**
     * 购药时间
     */
    private Date buyTime;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * Values are stored in parameter order. The first six are mostly Strings in a row, so swapping
     * two of them still compiles but fills the wrong fields.
     */
    public OrderFirstBuyDrugBo(String preDetailId, Integer status, String patientId, String storeId, String drugId, String queryItemId, Date buyTime, Date createTime, Date updateTime) {
        this.preDetailId = preDetailId;
        this.status = status;
        this.patientId = patientId;
        this.storeId = storeId;
        this.drugId = drugId;
        this.queryItemId = queryItemId;
        this.buyTime = buyTime;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Declaring the full constructor removes Java's implicit no-arg one, so this restores it for
     * callers that fill the object through setters.
     */
    public OrderFirstBuyDrugBo() {
    }
}
