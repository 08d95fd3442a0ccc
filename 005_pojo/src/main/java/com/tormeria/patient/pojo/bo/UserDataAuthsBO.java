/*
 * Extends UserDataAuths with the name of the authorized object and its brand and store ids. It is
 * Serializable, and null properties are omitted from JSON.
 */
package com.tormeria.patient.pojo.bo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.tormeria.patient.pojo.model.UserDataAuths;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok's equals and hashCode here compare only the three fields declared below.
 */
@Data
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UserDataAuthsBO extends UserDataAuths implements Serializable {
    @ApiModelProperty(value = "权限对象名称")
    private String authName;

    @ApiModelProperty(value = "品牌id")
    private String pharmaceuticalCompanyId;

    @ApiModelProperty(value = "门店id")
    private String storeId;
}
