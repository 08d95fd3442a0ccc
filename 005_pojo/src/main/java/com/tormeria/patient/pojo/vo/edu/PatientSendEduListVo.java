/*
 * Holds one row of the list of patients an education activity was sent to, used as an API response
 * and as an EasyPOI export row in which every field is a column. It has the same contact and store
 * fields as the online sign-up row but no sign-in status.
 */
package com.tormeria.patient.pojo.vo.edu;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 发送名单
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PatientSendEduListVo {

    @ApiModelProperty(value = "姓名")
    @Excel(name = "姓名")
    private String patientName;

    @ApiModelProperty(value = "联系电话")
    @Excel(name = "联系电话")
    private String telephone;

    @ApiModelProperty(value = "所属店员")
    @Excel(name = "所属店员")
    private String staffName;

    @ApiModelProperty(value = "开卡门店")
    @Excel(name = "开卡门店")
    private String openStoreName;

    @ApiModelProperty(value = "门店编码")
    @Excel(name = "门店编码")
    private String storeCode;


}
