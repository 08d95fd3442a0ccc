/*
 * Carries a record id, a patient id and paging values for a diagnosis query; each member only
 * stores or returns its field.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ConditionCurrencyDiagnosisQO implements Serializable {
     /** <b>字段名:</b>id<br>主键id */
          private Integer id;
     /** <b>字段名:</b>patientId<br>患者id */
          private String patientId;
     /** * 分页-当前页 */
          @ApiModelProperty(value = "当前页")
          private Integer pageIndex;
     /** * 分页-页容量 */
          @ApiModelProperty(value = "页容量")
          private Integer pageSize;


     /**
      * The key is an Integer, while patientId is a String; either may be null on its own.
      */
     public Integer getId() {
          return id;
     }

     public String getPatientId() {
          return patientId;
     }

     /**
      * Boxed Integer, so it is null when the caller leaves it out; nothing here defaults or
      * range-checks it, and unboxing a null result into int throws NullPointerException.
      */
     public Integer getPageIndex() {
          return pageIndex;
     }

     public Integer getPageSize() {
          return pageSize;
     }

     public void setId(Integer id) {
          this.id = id;
     }

     public void setPatientId(String patientId) {
          this.patientId = patientId;
     }

     public void setPageIndex(Integer pageIndex) {
          this.pageIndex = pageIndex;
     }

     public void setPageSize(Integer pageSize) {
          this.pageSize = pageSize;
     }
}
