/*
 * Extends RoleInfoBO with a user id, a status and a pharmaceutical company id for a new role. Its
 * status accessors override the inherited ones and read and write this class's own field without
 * calling super. A status set through either type's reference therefore lands here, not in the
 * RoleInfoBO implementation.
 */
package com.tormeria.patient.pojo.qo;

import com.tormeria.patient.pojo.bo.RoleInfoBO;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * <p>角色表的新增对象</p>
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class RoleInfoQO extends RoleInfoBO implements Serializable {


    private String userId;


    private Integer status;

    //药企id
    private String pharmaceuticalCompanyId;


    public String getUserId() {
        return userId;
    }

    @Override
    public Integer getStatus() {
        return status;
    }

    public String getPharmaceuticalCompanyId() {
        return pharmaceuticalCompanyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPharmaceuticalCompanyId(String pharmaceuticalCompanyId) {
        this.pharmaceuticalCompanyId = pharmaceuticalCompanyId;
    }
}
