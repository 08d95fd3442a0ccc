/*
 * Lombok @Data row of one employee's return-visit task counts at a store. EasyPoi exports the
 * fields marked @Excel as spreadsheet columns ordered by orderNum, 0 through 9, and Swagger
 * describes the annotated fields in the API docs.
 */
package com.tormeria.patient.pojo.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 门店回访统计列表
 */
@Data
public class ShopVisitStatisticsListVO {
    /**
     * 员工姓名
     */
    @Excel(name = "姓名",orderNum = "0")
    @ApiModelProperty(value = "员工姓名")
    private String empName;
    /**
     * 员工手机号
     */
    @Excel(name = "手机号",orderNum = "1")
    @ApiModelProperty(value = "员工手机号")
    private String empPhone;

    /**
     * 回访员工工号
     */
    @Excel(name = "工号",orderNum = "2")
    @ApiModelProperty(value = "工号")
    private String empNo;
    /**
     * 门店编码
     */
    @Excel(name ="门店编码",orderNum = "3")
    @ApiModelProperty(value = "门店编码")
    private String storeCode;

    /**
     * 门店名称
     */
    @Excel(name ="门店名称",orderNum = "4")
    @ApiModelProperty(value = "门店名称")
    private String storeName;

    /**
     * 总任务数
     */
    @Excel(name ="总任务数",orderNum = "5")
    @ApiModelProperty(value = "总任务数")
    private Integer sumTaskCount;

    /**
     * 已完成任务数
     */
    @Excel(name ="已完成",orderNum = "6")
    @ApiModelProperty(value = "已完成任务数")
    private Integer completeTaskCount;
    /**
     * 未完成任务数
     */
    @Excel(name ="未完成",orderNum = "7")
    @ApiModelProperty(value = "未完成任务数")
    private Integer noTaskCount;

    /**
     * Overdue count, exported as column 8 after the unfinished count.
     */
    @Excel(name ="已逾期",orderNum = "8")
    @ApiModelProperty(value = "已逾期任务数")
    private Integer overdueTaskCount;
    /**
     * 完成比例
     */
    @Excel(name ="完成比例",orderNum = "9")
    @ApiModelProperty(value = "完成比例")
    private Double proportion;

    @ApiModelProperty(value = "完成比例")
    private String completionRatioToString;

    private String storeId;
    /**
     * Unlike the Integer counts above, these task counts are held as Strings.
     */
    private String overDoseCompleteTaskCount;
    private String recordCompleteTaskCount;
    private String checkCompleteTaskCount;
}
