/*
 * Criteria for finding and editing SMS accounts: account, user name, phone, password, role, an
 * opening time range and paging.
 */
package com.tormeria.patient.pojo.dto.sms;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SmsAccountConditionDto {
    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("账号id")
    private String accountId;

    @ApiModelProperty("用户名")
    private String userName;

    @ApiModelProperty("手机号")
    private String mobile;

    @ApiModelProperty("密码")
    private String password;

    @ApiModelProperty("角色id")
    private String roleId;

    /**
     * openStartTime and openEndTime are strings with no pattern set here, so their format is up to
     * the caller.
     */
    @ApiModelProperty("开通开始时间")
    private String openStartTime;

    @ApiModelProperty("开通结束时间")
    private String openEndTime;

    @ApiModelProperty("开始页")
    private Integer pageIndex;

    @ApiModelProperty("页大小")
    private Integer pageSize;
}
