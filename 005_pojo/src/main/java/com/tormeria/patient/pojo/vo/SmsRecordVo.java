/*
 * Query filter for the SMS record list, with paging state inherited from PageVO. Lombok @Data
 * supplies the accessors, and the class is Serializable.
 */
package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.vo.page.PageVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@ApiModel(value = "短信记录")
@Data
public class SmsRecordVo extends PageVO implements Serializable {


    @ApiModelProperty(value = "患者姓名/电话")
    private String patient;

    @ApiModelProperty(value = "商品名")
    private String productName;

    /**
     * A list, so several drug ids can be sent in one filter.
     */
    @ApiModelProperty(value = "药品id串")
    private List<String> drugIds;

    /**
     * Documented codes: 1 for medication guidance, 2 for repurchase reminder.
     */
    @ApiModelProperty(value = "短信类型[1.用药指导|2.复购提醒]")
    private Integer smsType;

    /**
     * Date-only pattern in GMT+8, so both bounds carry no time of day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @ApiModelProperty(value = "发送时间开始")
    private Date sendingTimeStartDate;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @ApiModelProperty(value = "发送结束开始")
    private Date sendingTimeEndDate;

    /**
     * Documented codes: 10 for success, 20 for failure.
     */
    @ApiModelProperty(value = "发送状态[10.成功20.失败]")
    private Integer sendStatus;

    @ApiModelProperty(value = "用户id")
    private String userId;

    /**
     * Undocumented in Swagger, unlike the other filters.
     */
    private Integer businessType;

    @ApiModelProperty(value = "慢病分类")
    private String chronicType;

}
