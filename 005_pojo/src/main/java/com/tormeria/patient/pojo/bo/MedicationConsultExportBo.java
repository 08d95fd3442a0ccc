package com.tormeria.patient.pojo.bo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 *
 * Description: 导出用药咨询的封装对象
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MedicationConsultExportBo {

    /**患者姓名*/
    @Excel(name = "患者信息")
    private String patientName;

    /**患者电话*/
    @Excel(name = "联系电话")
    private String patientPhone;

    /**用药咨询时间*/
    @ApiModelProperty("用药咨询时间")
    @Excel(name = "咨询时间")
    private String consultTimeString;

    /**用药咨询类型展示名称*/
    @ApiModelProperty("用药咨询类型展示名称")
    @Excel(name = "咨询方式")
    private String consultTypeName;

    /**咨询药师姓名*/
    @Excel(name = "咨询药师")
    private String consultDoctorName;

    /**所属门店名称*/
    @Excel(name = "所属门店")
    private String storeName;

    /**用药咨询问题*/
    @Excel(name = "咨询问题")
    private String consultQuestion;

    /**回复内容*/
    @Excel(name = "回复内容")
    private String replyContent;

    /**回复依据*/
    @Excel(name = "回复依据")
    private String replyBasis;
}
