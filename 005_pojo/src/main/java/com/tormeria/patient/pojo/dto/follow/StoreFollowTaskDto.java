/*
 * Holds one row of per-store follow-up statistics: store and organisation identity, the number of
 * participating staff, and task counts split into completed, unfinished and overdue, plus a
 * completion ratio. Lombok's @Data generates the accessors. The @Excel annotations give each
 * exported column its header and position, and @ApiModelProperty describes the fields in the API
 * documentation.
 */
package com.tormeria.patient.pojo.dto.follow;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: 门店回访统计
 */
@Data
@ApiModel("门店回访统计")
public class StoreFollowTaskDto {

    @Excel(name = "序号", orderNum = "0")
    private Integer serialNo;

    @Excel(name = "门店名称", orderNum = "2")
    @ApiModelProperty(value = "门店名称")
    private String storeName;

    @Excel(name = "门店编码", orderNum = "3")
    @ApiModelProperty(value = "门店编码")
    private String storeCode;

    @Excel(name = "机构中心", orderNum = "4")
    private String orgName;

    @Excel(name = "机构中心ID", orderNum = "5")
    private String orgId;

    @Excel(name = "参与回访店员人数" , orderNum = "6")
    @ApiModelProperty(value = "参与回访店员人数")
    private Integer storePeopleNumber;

    @Excel(name = "总任务数" , orderNum = "7")
    @ApiModelProperty(value = "总任务数")
    private Integer totalTasks;

    @Excel(name = "已完成" , orderNum = "8")
    @ApiModelProperty(value = "已完成")
    private Integer completedTasks;

    @Excel(name = "未完成" , orderNum = "9")
    @ApiModelProperty(value = "未完成")
    private Integer hangTasks;

    @Excel(name = "已逾期" , orderNum = "10")
    @ApiModelProperty(value = "已逾期")
    private Integer overdueTasks;

    @Excel(name = "完成比例" , orderNum = "11")
    @ApiModelProperty(value = "完成比例")
    private String completionRatioToString;

    @ApiModelProperty(value = "完成比例")
    private Double completionRatio;

}
