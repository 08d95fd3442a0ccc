/*
 * Query input for contract configuration, holding five optional String filters: contract name, app
 * code, contract id, user id and batch number. The class only stores and returns them and does not
 * require any combination of them to be set.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ContractConfigQO implements Serializable{
     /** <b>字段名:</b>contractName<br>合同名称 */
          private String contractName;
     /** <b>字段名:</b>appCode<br>appCode */
          private String appCode;
     /** <b>字段名:</b>contractId<br>合同ID */
          private String contractId;
     /** <b>字段名:</b>userId<br>用户ID */
          private String userId;
     /** <b>字段名:</b>batchNum<br>批次号 */
          private String batchNum;


     public String getContractName() {
          return contractName;
     }

     public String getAppCode() {
          return appCode;
     }

     /**
      * The id is a String, so leading zeros or letters are kept exactly as sent.
      */
     public String getContractId() {
          return contractId;
     }

     public String getUserId() {
          return userId;
     }

     /**
      * The batch number is a free-form String; no format is checked here.
      */
     public String getBatchNum() {
          return batchNum;
     }

     public void setContractName(String contractName) {
          this.contractName = contractName;
     }

     public void setAppCode(String appCode) {
          this.appCode = appCode;
     }

     public void setContractId(String contractId) {
          this.contractId = contractId;
     }

     public void setUserId(String userId) {
          this.userId = userId;
     }

     public void setBatchNum(String batchNum) {
          this.batchNum = batchNum;
     }
}
