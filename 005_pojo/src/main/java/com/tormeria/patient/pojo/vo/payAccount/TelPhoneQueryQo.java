/*
 * Holds filter and paging parameters for a query as a plain data object; Lombok's @Data generates
 * accessors, equals, hashCode and toString, and the constructor annotations add an empty
 * constructor plus one taking every field in declaration order, so adding or reordering fields
 * changes that constructor's signature.
 */
package com.tormeria.patient.pojo.vo.payAccount;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class TelPhoneQueryQo {

    @ApiModelProperty("登录id")
    private String userId;

    @ApiModelProperty("索引")
    private Integer pageIndex;

    @ApiModelProperty("索引大小")
    private Integer pageSize;

    @ApiModelProperty("支付方式")
    private Integer payMethod;

    @ApiModelProperty("所在省")
    private String provinceCode;

    @ApiModelProperty("所在市")
    private String cityCode;

    @ApiModelProperty("所在区")
    private String districtCode;

    @ApiModelProperty("所属门店ids")
    private List<String> storeIds;

    @ApiModelProperty("消费类型")
    private Integer consumerType;

    @ApiModelProperty("查询开始时间")
    private String queryStartTime;

    @ApiModelProperty("查询结束时间")
    private String queryEndTime;

    private String brandId;

}
