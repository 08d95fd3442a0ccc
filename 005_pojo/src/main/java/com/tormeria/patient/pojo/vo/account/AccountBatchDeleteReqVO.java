/*
 * Request body for deleting several accounts at once. Only accountIds carries a constraint:
 * @NotEmpty rejects a null or empty list, but only where bean validation is run.
 */
package com.tormeria.patient.pojo.vo.account;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotEmpty;

/**
 * 批量删除用户 Request VO
 */
@ApiModel("批量删除用户请求对象")
public class AccountBatchDeleteReqVO {

    @ApiModelProperty(value = "账号ID数组【必填】")
    @NotEmpty(message = "账号ID数组不能为空")
    private List<String> accountIds;

    /**
     * 操作人id
     */
    private String userId;

    public List<String> getAccountIds() {
        return accountIds;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through here.
     */
    public void setAccountIds(List<String> accountIds) {
        this.accountIds = accountIds;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
