/*
 * Holds a contract list view's name, activity type, manufacturer, activity start and end times and
 * publish status, plus user id, pharmaceuticalId and paging values; Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ManagerContractListVo {
    @ApiModelProperty("合约名称")
    private String contractName;
    @ApiModelProperty("活动类型：1厂家活动2连锁自主活动")
    private Integer activtiyType;
    @ApiModelProperty("厂家名称")
    private String manufactorName;
    /**
     * The activity times are plain strings, and no format is checked or parsed here.
     */
    @ApiModelProperty("活动开始时间")
    private String activityStartTime;
    @ApiModelProperty("活动结束时间")
    private String activityEndTime;
    @ApiModelProperty("发布状态1待发布2已发布3已结束")
    private Integer contractStatus;

    private String userId;
    private String pharmaceuticalId;
    private Integer pageIndex;
    private Integer pageSize;

}
