/*
 * Filters dictionary configuration by a type, such as dept, and a value within that type; both are
 * Strings set and read through plain accessors.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DictionariesConfigQO implements Serializable{
     /** <b>字段名:</b>dictionarieType<br>字典类型： 例：dept */
          private String dictionarieType;
     /** <b>字段名:</b>dictionarieValue<br>类型值: 例：体检 */
          private String dictionarieValue;


     public String getDictionarieType() {
          return dictionarieType;
     }

     /**
      * Returned as sent, with no check that the value belongs to the given type.
      */
     public String getDictionarieValue() {
          return dictionarieValue;
     }

     public void setDictionarieType(String dictionarieType) {
          this.dictionarieType = dictionarieType;
     }

     public void setDictionarieValue(String dictionarieValue) {
          this.dictionarieValue = dictionarieValue;
     }
}
