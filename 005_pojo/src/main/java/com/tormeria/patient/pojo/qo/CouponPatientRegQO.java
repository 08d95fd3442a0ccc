/*
 * Collects filters for a patient's coupon claim records: contract, coupon, patient, user, store
 * and batch identifiers, a claim record id, a sort value, several claim statuses, an invalid flag
 * and a marketing id. Each accessor reads or writes one field with no validation, and Jackson
 * leaves null fields out of its output. The id types differ: most are Strings, the claim record id
 * and the sort value are Integer, and the marketing id is Long.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CouponPatientRegQO implements Serializable{
     /** <b>字段名:</b>contractId<br>合同id */
          private String contractId;
     /** <b>字段名:</b>couponId<br>购药金id */
          private String couponId;
     /** <b>字段名:</b>couponNumber<br>购药金code */
          private String couponNumber;
     /** <b>字段名:</b>patientId<br>患者id */
          private String patientId;
     /** <b>字段名:</b>userId<br>用户唯一标识 */
          private String userId;
     /** * 门店id */
          private String storeId;
     /** <b>字段名:</b>batchNum<br>批次号 */
          private String batchNum;
     /** <b>字段名:</b>CouponPatientRegId<br>患者优惠券领取记录id */
          private Integer CouponPatientRegId;
     /** <b>字段名:</b>couponSort<br>排序 */
          private Integer couponSort;
     /** <b>字段名:</b>couponPatientRegStatus<br>优惠券状态 */
          private List<Integer> couponPatientRegStatus;
     /** <b>字段名:</b>isInvalid<br>优惠劵是否无效 */
          private Integer isInvalid;
     /** <b>字段名:</b>couponMarketId<br>优惠券营销主键id */
          @ApiModelProperty(value = "优惠券营销主键id")
          private Long couponMarketId;


     public String getContractId() {
          return contractId;
     }

     public String getCouponId() {
          return couponId;
     }

     public String getCouponNumber() {
          return couponNumber;
     }

     public String getPatientId() {
          return patientId;
     }

     public String getUserId() {
          return userId;
     }

     public String getStoreId() {
          return storeId;
     }

     public String getBatchNum() {
          return batchNum;
     }

     /**
      * The field starts with an upper-case letter, unlike the other fields, but the accessors are
      * named getCouponPatientRegId and setCouponPatientRegId, so bean tools see the property as
      * couponPatientRegId.
      */
     public Integer getCouponPatientRegId() {
          return CouponPatientRegId;
     }

     public Integer getCouponSort() {
          return couponSort;
     }

     /**
      * Returns the stored list itself, not a copy; a caller can pass several statuses at once.
      */
     public List<Integer> getCouponPatientRegStatus() {
          return couponPatientRegStatus;
     }

     /**
      * An Integer flag rather than a Boolean, so null means unset.
      */
     public Integer getIsInvalid() {
          return isInvalid;
     }

     public Long getCouponMarketId() {
          return couponMarketId;
     }

     public void setContractId(String contractId) {
          this.contractId = contractId;
     }

     public void setCouponId(String couponId) {
          this.couponId = couponId;
     }

     public void setCouponNumber(String couponNumber) {
          this.couponNumber = couponNumber;
     }

     public void setPatientId(String patientId) {
          this.patientId = patientId;
     }

     public void setUserId(String userId) {
          this.userId = userId;
     }

     public void setStoreId(String storeId) {
          this.storeId = storeId;
     }

     public void setBatchNum(String batchNum) {
          this.batchNum = batchNum;
     }

     /**
      * The parameter differs from the field only in the case of its first letter, so the bare name
      * on the left resolves to the field and no this prefix is needed.
      */
     public void setCouponPatientRegId(Integer couponPatientRegId) {
          CouponPatientRegId = couponPatientRegId;
     }

     public void setCouponSort(Integer couponSort) {
          this.couponSort = couponSort;
     }

     public void setCouponPatientRegStatus(List<Integer> couponPatientRegStatus) {
          this.couponPatientRegStatus = couponPatientRegStatus;
     }

     public void setIsInvalid(Integer isInvalid) {
          this.isInvalid = isInvalid;
     }

     public void setCouponMarketId(Long couponMarketId) {
          this.couponMarketId = couponMarketId;
     }
}
