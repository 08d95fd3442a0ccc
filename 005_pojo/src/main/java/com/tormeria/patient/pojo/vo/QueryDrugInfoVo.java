/*
 * Holds drug-purchase filter fields as plain strings, with Lombok @Data supplying getters,
 * setters, equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class QueryDrugInfoVo {


    @ApiModelProperty("购买药品")
    private String purchaseMedicine;

    @ApiModelProperty("生产厂家")
    private String manufacturer;

    @ApiModelProperty("慢病商品分类")
    private String chronicType;

    @ApiModelProperty("所属群组")
    private String groupIds;


}
