/*
 * Carries the filter and paging inputs for the SMS report query; Lombok supplies accessors and
 * both constructors.
 */
package com.tormeria.patient.pojo.vo.payAccount;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * <p>
 * 入参qo
 * </p>
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SendSmsListQo {


    @ApiModelProperty("用户id")
    private String userId;

    /**
     * Boxed Integer, so an omitted paging value arrives as null rather than zero.
     */
    @ApiModelProperty("开始索引")
    private Integer pageIndex;

    @ApiModelProperty("索引大小")
    private Integer pageSize;

    @ApiModelProperty("所在省")
    private String provinceCode;

    @ApiModelProperty("所在市")
    private String cityCode;

    @ApiModelProperty("所在区")
    private String districtCode;

    @ApiModelProperty("所属门店")
    private List<String> storeIds;

    @ApiModelProperty("查询开始时间")
    private String queryStartTime;

    @ApiModelProperty("查询结束时间")
    private String queryEndTime;

    @ApiModelProperty("详情门店code")
    private String storeCode;


    /**
     * Typed as Integer here, while the report row carries smsType as a String.
     */
    @ApiModelProperty("短信类型")
    private Integer smsType;

    /**
     * Has no Swagger annotation, so it gets no description in the generated API docs.
     */
    private String brandId;

}
