/*
 * Carries the filter conditions for querying SMS detail records: patient, store, content, send and
 * creation time ranges, status, creator, theme, brand and send batch, plus paging. Every field is
 * a String, list or boxed number, so a condition that is not supplied stays null. Lombok @Data
 * generates the accessors.
 */
package com.tormeria.patient.pojo.dto.sms;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @Description: 短信详情条件DTO
 */

@Data
public class SmsDetailConditonDto {

    /**
     * Id of the logged-in user making the query.
     */
    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty(name = "会员信息")
    private String patientInfo;

    /**
     * 所属门店(支持多选)
     */
    @ApiModelProperty(name = "所属门店")
    private List<String> storeIds;

    /**
     * 门店编码
     */
    @ApiModelProperty(name = "门店编码")
    private String storeCode;

    /**
     * 发送内容
     */
    @ApiModelProperty(name = "发送内容")
    private String smsContent;

    /**
     * 发送开始时间
     */
    @ApiModelProperty(name = "发送开始时间")
    private String sendStartTime;

    /**
     * 发送结束时间
     */
    @ApiModelProperty(name = "发送结束时间")
    private String sendEndTime;

    /**
     * 发送状态
     */
    @ApiModelProperty(name = "发送状态")
    private Integer sendStatus;

    /**
     * 创建开始时间
     */
    @ApiModelProperty(name = "创建开始时间")
    private String createStartTime;

    /**
     * 创建结束时间
     */
    @ApiModelProperty(name = "创建结束时间")
    private String createEndTime;

    @ApiModelProperty(name = "创建人")
    private String createPerson;

    /**
     * 短信主题
     */
    @ApiModelProperty(name = "短信主题")
    private String smsTheme;

    /**
     * The page index and page size are Integer, so either one may be null when the caller omits
     * it.
     */
    @ApiModelProperty("开始页")
    private Integer pageIndex;

    @ApiModelProperty("页大小")
    private Integer pageSize;

    @ApiModelProperty("品牌id")
    private String brandId;

    /**
     * Long id of one send batch, which narrows the results to the messages of that batch.
     */
    @ApiModelProperty("发送批次id")
    private Long batchId;

}
