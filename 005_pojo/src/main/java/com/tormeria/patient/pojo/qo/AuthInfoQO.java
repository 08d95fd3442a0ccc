/*
 * Holds two optional filters, an Integer status and a noList String, through plain getters and
 * setters with no checks.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AuthInfoQO implements Serializable {
     /** <b>字段名:</b>status<br>授权状态 */
          private Integer status;
     /** <b>字段名:</b>noList<br>promoteCode列表 */
          private String noList;


     public Integer getStatus() {
          return status;
     }

     /**
      * Returns the value as one String; any splitting into several codes is not done in this
      * class.
      */
     public String getNoList() {
          return noList;
     }

     public void setStatus(Integer status) {
          this.status = status;
     }

     public void setNoList(String noList) {
          this.noList = noList;
     }
}
