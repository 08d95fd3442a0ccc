/*
 * Wraps the DictionariesConfig model with an added operationType; Jackson omits null properties,
 * inherited ones included, when serializing.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.DictionariesConfig;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DictionariesConfigBO extends DictionariesConfig implements Serializable {

    /**
     * Null by default, so it appears in JSON only after a caller sets it.
     */
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
