/*
 * Serves both as a list query (user, paging, service type) and as a spreadsheet row; only the
 * fields marked with @Excel become columns.
 */
package com.tormeria.patient.pojo.dto.sms;

import cn.afterturn.easypoi.excel.annotation.Excel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class BackListInfoDto {
    @ApiModelProperty("登陆人员id")
    private String userId;

    /**
     * isPage is a Boolean object, so null is possible as well as true and false.
     */
    @ApiModelProperty("是否分页")
    private Boolean isPage;

    @ApiModelProperty("开始页")
    private Integer pageIndex;

    @ApiModelProperty("页大小")
    private Integer pageSize;

    @Excel(name = "会员id")
    @ApiModelProperty("会员id")
    private String patientId;

    @Excel(name = "会员姓名")
    @ApiModelProperty("会员姓名")
    private String patientName;

    @Excel(name = "手机号")
    @ApiModelProperty("手机号")
    private String patientPhone;

    @ApiModelProperty("业务类型")
    private Integer serviceType;

    @Excel(name = "备注")
    @ApiModelProperty("备注")
    private String remark;

    /**
     * createTime is a String, so it is exported exactly as set.
     */
    @Excel(name = "创建时间")
    @ApiModelProperty("创建时间")
    private String createTime;
}
