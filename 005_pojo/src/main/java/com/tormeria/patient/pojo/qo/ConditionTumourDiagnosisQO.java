/*
 * Carries a patient id and paging values for a tumour diagnosis query, with plain accessors and no
 * search condition.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ConditionTumourDiagnosisQO implements Serializable {
      /** <b>字段名:</b>patientId<br>患者id */
           private String patientId;
      /** * 分页-当前页 */
           @ApiModelProperty(value = "当前页")
           private Integer pageIndex;
      /** * 分页-页容量 */
           @ApiModelProperty(value = "页容量")
           private Integer pageSize;


      public String getPatientId() {
           return patientId;
      }

      /**
       * Boxed and null when unset, so Jackson leaves it out; unboxing a null into int throws
       * NullPointerException.
       */
      public Integer getPageIndex() {
           return pageIndex;
      }

      public Integer getPageSize() {
           return pageSize;
      }

      public void setPatientId(String patientId) {
           this.patientId = patientId;
      }

      /**
       * Accepts any Integer, including null, zero or a negative, without checking it.
       */
      public void setPageIndex(Integer pageIndex) {
           this.pageIndex = pageIndex;
      }

      public void setPageSize(Integer pageSize) {
           this.pageSize = pageSize;
      }
}
