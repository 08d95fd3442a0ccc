/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for every field. That
 * makes the class a mutable holder of paging, filtering and sort criteria for follow-up visit
 * queries. Every field is a boxed type, String or List, so any criterion the caller leaves unset
 * stays null rather than defaulting to zero. The time bounds are kept as plain strings, so parsing
 * and range checks happen wherever the values are consumed, not here.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @Description: 借口请求的时候，用户相关信息封装在该对象中(回访相关)
 **/
@Data
public class AssistantVisitVO {

    /**
     * 当前页
     */
    @ApiModelProperty("\u5f53\u524d\u9875")
    private Integer pageIndex;

    /**
     * 页容量
     */
    @ApiModelProperty("\u9875\u5bb9\u91cf")
    private Integer pageSize;

    /**
     * 回访类型，用于筛选查询 2:进行中，4：已完成，3：已逾期
     */
    @ApiModelProperty("2:\u8fdb\u884c\u4e2d\uff0c4\uff1a\u5df2\u5b8c\u6210\uff0c3\uff1a\u5df2\u903e\u671f")
    private Integer visitSearchType;

    /**
     * 患者信息
     */
    @ApiModelProperty("\u60a3\u8005\u4fe1\u606f")
    private String patientName;

    /**
     * 药品名称
     */
    @ApiModelProperty("\u836f\u54c1\u540d\u79f0")
    private String medicineName;

    /**
     * 回访店员姓名/工号
     */
    @ApiModelProperty("\u56de\u8bbf\u5e97\u5458\u59d3\u540d/\u5de5\u53f7")
    private String visitNameOrEmpNo;

    /**
     * 门店编码
     */
    @ApiModelProperty("\u95e8\u5e97\u7f16\u7801")
    private String storeCode;

    /**
     * 门店信息
     */
    private List<String> storeArray;

    /**
     * 生成时间
     */
    @ApiModelProperty("\u4efb\u52a1\u751f\u6210\u65f6\u95f4")
    private String startTime;
    /**
     * 任务结束时间
     */
    @ApiModelProperty("\u4efb\u52a1\u7ed3\u675f\u65f6\u95f4")
    private String endTime;
    /**
     * 省
     */
    @ApiModelProperty("\u7701")
    private String provinceCode;
    /**
     * 市
     */
    @ApiModelProperty("\u5e02")
    private String cityCode;
    /**
     * 区
     */
    @ApiModelProperty("\u533a")
    private String districtCode;

    /**
     * 检测项目Id
     */
    @ApiModelProperty("\u68c0\u6d4b\u9879\u76eeId")
    private Integer itemId;

    /**
     * 慢病药历Id
     */
    @ApiModelProperty("\u6162\u75c5\u836f\u5386Id")
    private Integer calendarId;

    /**
     * 任务生成类型6:检测，7建档
     */
    @ApiModelProperty("\u4efb\u52a1\u751f\u6210\u7c7b\u578b6:\u68c0\u6d4b\uff0c7\u5efa\u6863")
    private Integer taskType;

    /**
     * 排序 1：正序 2：倒序
     */
    @ApiModelProperty("\u6392\u5e8f 1\uff1a\u6b63\u5e8f 2\uff1a\u5012\u5e8f")
    private Integer sortFlag;

    /**
     * 回访完成开始时间
     */
    @ApiModelProperty("\u56de\u8bbf\u5b8c\u6210\u5f00\u59cb\u65f6\u95f4")
    private String visitCompleteStartTime;

    /**
     * 回访完成结束时间
     */
    @ApiModelProperty("\u56de\u8bbf\u5b8c\u6210\u7ed3\u675f\u65f6\u95f4")
    private String visitCompleteEndTime;

    /**
     * These identifiers, together with storeArray, visitDrugIds and patientId, carry no
     * ApiModelProperty description. The generated API model therefore shows no descriptive text
     * for them, unlike the annotated filters above.
     */
    private String userId;
    private String storeId;
    //回访药品id
    private List<String> visitDrugIds;

    //患者id
    private String patientId;
}
