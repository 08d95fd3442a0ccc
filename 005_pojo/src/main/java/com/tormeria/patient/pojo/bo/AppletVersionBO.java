/*
 * Wraps the applet version model with a nullable operation type. Under NON_NULL inclusion the key
 * is dropped while the value is null.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.AppletVersion;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AppletVersionBO extends AppletVersion implements Serializable {

    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
