/*
 * Request body for inserting or updating a user's data permissions: which permission type applies,
 * the chosen ids, who makes the change and whose permissions change.
 */
package com.tormeria.patient.pojo.vo.data.auth;

import com.tormeria.patient.pojo.bo.AccountInfoBO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@ApiModel("更新用户的权限模块入参")
@Getter
@Setter
public class InsertOrUpdateDataAuthVO {

    /**
     * Type codes are 0 for all, 1 for brand permission and 2 for store.
     */
    @ApiModelProperty("数据权限类型 0 全部 1 品牌权限 2 门店 ")
    private Integer dataAuthType;

    @ApiModelProperty("数据权限id集合")
    private List<String> authIds;

    @ApiModelProperty(value = "是否选中了全部")
    private Integer isAll;

    @ApiModelProperty(value = "父id")
    private String parentId;

    @ApiModelProperty(value = "操作人id")
    private String optionUserId;

    @ApiModelProperty(value = "被修改的用户id")
    private String updateUserId;

    /**
     * Carries the changed user's account details, and unlike the other fields it has no Swagger
     * description.
     */
    private AccountInfoBO updateAccountInfo;
}
