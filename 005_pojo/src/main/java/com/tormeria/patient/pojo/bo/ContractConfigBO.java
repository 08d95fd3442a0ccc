/*
 * Extends the contract configuration model with join details, a serial number and three nested
 * lists: drug items, stage coupon registrations and patient coupon registrations. These fields are
 * filled externally. Nothing here derives one from another or checks them against the inherited
 * fields, and each null one is left out of the JSON.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.ContractConfig;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ContractConfigBO extends ContractConfig implements Serializable {
    /**
     * A nullable Integer with no meaning assigned in this class. Its interpretation lies with
     * whoever sets and reads it.
     */
    private Integer mapperType;

    public Integer getMapperType() {
        return mapperType;
    }

    /**
     * Boxed, like the other numeric fields here, so absence stays null instead of defaulting to
     * zero and being serialized.
     */
    private Integer operationType;

    /**
     * Stored as given. Nothing here relates this count to the size of any list field, so it can
     * disagree with them.
     */
    private Integer joinPersonCount;
    /**
     * 省钱最大金额
     */
    private String saveMaxSumMoney;
    /**
     * 参与人名称
     */
    private String joinPatientName;
    /**
     * Serialized as a Date. Its JSON form, whether a timestamp or formatted text, follows the
     * ObjectMapper configuration, not this class.
     */
    private Date joinCreateTime;
    /**
     * 参与方门店名称
     */
    private String joinStoreName;
    //流水号
    private String batchNum;


    public Integer getOperationType() {
        return operationType;
    }

    public Integer getJoinPersonCount() {
        return joinPersonCount;
    }

    public String getSaveMaxSumMoney() {
        return saveMaxSumMoney;
    }

    public String getJoinPatientName() {
        return joinPatientName;
    }

    public Date getJoinCreateTime() {
        return joinCreateTime;
    }

    public String getJoinStoreName() {
        return joinStoreName;
    }

    public String getBatchNum() {
        return batchNum;
    }

    /**
     * These getters return fields declared further down. Java allows use before declaration in the
     * class body, so this order has no effect.
     */
    public List<DrugItemBO> getItemBOS() {
        return itemBOS;
    }

    public List<ContractStageCouponRegBO> getContractStageCouponRegBOS() {
        return contractStageCouponRegBOS;
    }

    public List<CouponPatientRegBO> getCouponPatientRegBOList() {
        return couponPatientRegBOList;
    }

    /**
     * Each list setter keeps the passed reference as is, so later changes to that list by the
     * caller show through this object.
     */
    private List<DrugItemBO> itemBOS;

    /**
     * Holds the stage coupon registrations, each of which can carry its own coupon configurations.
     */
    private List<ContractStageCouponRegBO> contractStageCouponRegBOS;
    /**
     * Kept independent of the stage list above. Nothing ties a patient registration to a stage
     * entry.
     */
    private List<CouponPatientRegBO> couponPatientRegBOList;


    public void setMapperType(Integer mapperType) {
        this.mapperType = mapperType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }


    public void setJoinPersonCount(Integer joinPersonCount) {
        this.joinPersonCount = joinPersonCount;
    }

    public void setSaveMaxSumMoney(String saveMaxSumMoney) {
        this.saveMaxSumMoney = saveMaxSumMoney;
    }

    public void setJoinPatientName(String joinPatientName) {
        this.joinPatientName = joinPatientName;
    }

    public void setJoinCreateTime(Date joinCreateTime) {
        this.joinCreateTime = joinCreateTime;
    }

    public void setJoinStoreName(String joinStoreName) {
        this.joinStoreName = joinStoreName;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public void setItemBOS(List<DrugItemBO> itemBOS) {
        this.itemBOS = itemBOS;
    }

    public void setContractStageCouponRegBOS(List<ContractStageCouponRegBO> contractStageCouponRegBOS) {
        this.contractStageCouponRegBOS = contractStageCouponRegBOS;
    }

    public void setCouponPatientRegBOList(List<CouponPatientRegBO> couponPatientRegBOList) {
        this.couponPatientRegBOList = couponPatientRegBOList;
    }
}
