/*
 * Adds a nullable operation type and menu group to the auth model. Both are plain accessors, and
 * both are left out of the JSON while they are null.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.AuthInfo;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AuthInfoBO extends AuthInfo implements Serializable {
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }
    /**
     * Declared between accessors. Java field placement has no effect on behaviour or on the
     * serialized property order rules used here.
     */
    private Integer menuGroup;

    public Integer getMenuGroup() {
        return menuGroup;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setMenuGroup(Integer menuGroup) {
        this.menuGroup = menuGroup;
    }
}
