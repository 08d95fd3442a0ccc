/*
 * Cached login data: account id, account number, data-permission type and permissions.
 */
package com.tormeria.patient.pojo.bo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 登录用户信息(按账号id缓存在 redis 中)
 */
@Data
public class TokenEntity {
    @ApiModelProperty("账号id")
    private String id;

    @ApiModelProperty("登录账号")
    private String accountNo;

    @ApiModelProperty("数据权限类型")
    private Integer dataAuthType;

    /**
     * Several permissions share one string, for example "a&&b" holds two, so a reader must split
     * on "&&".
     */
    @ApiModelProperty("权限标识，用 && 连接")
    private String permissions;
}
