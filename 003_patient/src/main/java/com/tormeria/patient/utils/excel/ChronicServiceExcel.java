package com.tormeria.patient.utils.excel;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @description: 慢病服务包导入excel
 */
@Data
@EqualsAndHashCode
@ToString
public class ChronicServiceExcel {

    /**
     * 药品编码
     */
    @Excel(name = "药品编码(必填)", width = 15.0, orderNum = "0")
    private String drugCode;

    /**
     * 药品名称
     */
    @Excel(name = "药品名称", width = 15.0, orderNum = "1")
    private String drugName;

    /**
     * 用药指导开关
     */
    @Excel(name = "用药指导开关(必填)", width = 15.0, orderNum = "2")
    private String drugUseGuide;

    /**
     * 复购提醒开关
     */
    @Excel(name = "复购提醒开关(必填)", width = 15.0, orderNum = "3")
    private String repurchaseSwitch;

    /**
     * 过药回访开关
     */
    @Excel(name = "过药回访开关(必填)", width = 15.0, orderNum = "4")
    private String overDoseSwitch;

    /**
     * 药品整包装用药持续天数
     */
    @ApiModelProperty(value = "药品整包装用药持续天数")
    @Excel(name = "药品整包装用药持续天数(必填)", width = 15.0, orderNum = "5")
    private Integer wholePackingDuration;

}
