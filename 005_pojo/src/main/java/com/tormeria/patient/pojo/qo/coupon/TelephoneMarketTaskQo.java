/*
 * Carries the filters and paging values for a telephone-marketing task query as one Lombok data
 * class with generated accessors, a no-argument constructor and an all-field constructor in
 * declaration order.
 */
package com.tormeria.patient.pojo.qo.coupon;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class TelephoneMarketTaskQo {
    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("开始页")
    private Integer pageIndex;

    @ApiModelProperty("页大小")
    private Integer pageSize;

    @ApiModelProperty("营销主题")
    private String marketTheme;

    @ApiModelProperty("营销类型")
    private Integer marketType;

    @ApiModelProperty("回访状态")
    private Integer visitStatus;

    @ApiModelProperty("会员信息")
    private String patientInfo;

    /**
     * Store lists have no default, so they stay null unless set.
     */
    @ApiModelProperty("开卡门店")
    private List<String> activeStore;

    @ApiModelProperty("通话状态")
    private Integer callStatus;

    /**
     * Visit bounds are kept as plain strings, and this class parses no format.
     */
    @ApiModelProperty("回访开始时间")
    private String visitStartTime;

    @ApiModelProperty("回访结束时间")
    private String visitEndTime;

    @ApiModelProperty("回访人员")
    private String visitAssistant;

    @ApiModelProperty("所属门店")
    private List<String> storeIds;

    /**
     * Unlike the other fields, this one has no Swagger description.
     */
    private Integer queryType;

    @ApiModelProperty("品牌id")
    private String brandId;
}
