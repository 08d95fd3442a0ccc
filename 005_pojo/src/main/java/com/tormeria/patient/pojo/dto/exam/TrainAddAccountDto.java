/*
 * Request for adding accounts to a training, either by listing accountIds or, when flag is 1, by
 * the search criteria below (brand, stores, name, phone, roles); recordIds points at existing
 * training-person records.
 */
package com.tormeria.patient.pojo.dto.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class TrainAddAccountDto {
    @ApiModelProperty("培训id")
    private String trainId;

    @ApiModelProperty("账号id")
    private List<String> accountIds;

    @ApiModelProperty("培训人员记录id")
    private List<String> recordIds;

    @ApiModelProperty("0 按所选账号 1 按条件全选")
    private Integer flag;

    @ApiModelProperty("品牌id")
    private String brandId;

    /**
     * storeId and roleIds each pack several ids into one comma-separated string, for example
     * "s1,s2", which must be split before use.
     */
    @ApiModelProperty("门店id(逗号分隔)")
    private String storeId;

    @ApiModelProperty("员工名称")
    private String accountName;

    @ApiModelProperty("手机号")
    private String telephone;

    @ApiModelProperty("角色id(逗号分隔)")
    private String roleIds;

    @ApiModelProperty("培训任务标识")
    private Integer trainFlag;

    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("页码")
    private Integer pageNum;

    @ApiModelProperty("页大小")
    private Integer pageSize;
}
