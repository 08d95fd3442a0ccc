/*
 * Query for a paged list of contract classes: an optional name filter plus page index and size,
 * which stay null when omitted because they are Integers.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 合约分类配置分页查询
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class ContractClassConfigListVo {


    @ApiModelProperty(value = "分类名")
    private String contractClassName;

    private Integer pageIndex;
    private Integer pageSize;
    private String userId;
    private String pharmaceuticalId;
}
