/*
 * Swagger-described row for a data-permission option list, holding an id and display name plus
 * selected and disabled flags that both start false.
 */
package com.tormeria.patient.pojo.dto.data.auth;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 数据权限返回dto
 *
 */
@ApiModel("数据权限基础数据列表")
public class DataAuthBaseListDto {

    @ApiModelProperty(value = "权限id")
    private String authId;

    @ApiModelProperty(value = "权限名称")
    private String authName;

    /**
     * Defaults to false, so a freshly built row reads as unselected until setIsCheck runs; being a
     * Boolean, the setter can still store null.
     */
    @ApiModelProperty(value = "是否 被选中  false 否 true 是")
    private Boolean isCheck = false;

    @ApiModelProperty(value = "是否 被禁用  false 否 true 是")
    private Boolean isDisable = false;

    public String getAuthId() {
        return authId;
    }

    public String getAuthName() {
        return authName;
    }

    /**
     * The getIsCheck/setIsCheck naming keeps the bean property named isCheck, matching the field
     * and the Swagger model.
     */
    public Boolean getIsCheck() {
        return isCheck;
    }

    public Boolean getIsDisable() {
        return isDisable;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public void setIsCheck(Boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setIsDisable(Boolean isDisable) {
        this.isDisable = isDisable;
    }
}
