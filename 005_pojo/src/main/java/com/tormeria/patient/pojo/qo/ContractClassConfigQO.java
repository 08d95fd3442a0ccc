/*
 * Filters contract class configuration by contract name and app code, both optional Strings with
 * plain accessors; Jackson omits them when null.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ContractClassConfigQO implements Serializable{
     /** <b>字段名:</b>contractName<br>合同名称 */
          private String contractName;
     /** <b>字段名:</b>appCode<br>appCode */
          private String appCode;


     public String getContractName() {
          return contractName;
     }

     /**
      * Returned as stored, with no case folding or trimming.
      */
     public String getAppCode() {
          return appCode;
     }

     public void setContractName(String contractName) {
          this.contractName = contractName;
     }

     public void setAppCode(String appCode) {
          this.appCode = appCode;
     }
}
