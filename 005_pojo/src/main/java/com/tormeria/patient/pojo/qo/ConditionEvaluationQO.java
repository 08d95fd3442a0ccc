/*
 * Holds the patient id, page number, page size and a fuzzy search string used to query evaluation
 * records, all through bare accessors.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ConditionEvaluationQO implements Serializable {
      /** <b>字段名:</b>patientId<br>患者id */
           private String patientId;
      /** * 分页-当前页 */
           @ApiModelProperty(value = "当前页")
           private Integer pageIndex;
      /** * 分页-页容量 */
           @ApiModelProperty(value = "页容量")
           private Integer pageSize;
      /** * 模糊搜索条件 */
           private String condition;


      public String getPatientId() {
           return patientId;
      }

      /**
       * Integer rather than int, so an omitted page stays null and is left out of Jackson output;
       * there is no range check here.
       */
      public Integer getPageIndex() {
           return pageIndex;
      }

      public Integer getPageSize() {
           return pageSize;
      }

      /**
       * Raw search text: an empty string stays empty and is not turned into null.
       */
      public String getCondition() {
           return condition;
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

      public void setCondition(String condition) {
           this.condition = condition;
      }
}
