/*
 * Response shape for a pharmacy in a store listing: identity, contact details, business days and
 * hours, the owning pharmaceutical company, and the user's coordinates with a distance. Lombok's
 * @Data generates the getters, setters, equals, hashCode and toString for these fields.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DrugStoreListResDTO {




    /**
     * 药房ID
     */
    @ApiModelProperty("药房ID")
    private String storeId;

    /**
     * 药房名称
     */
    @ApiModelProperty("药房名称")
    private String storeName;

    /**
     * 药房编号
     */
    @ApiModelProperty("药房编号")
    private String storeCode;

    /**
     * 药房地址
     */
    @ApiModelProperty("药房地址")
    private String storeAddress;

    /**
     * 联系电话
     */
    @ApiModelProperty("联系电话")
    private String storeTelephone;

    /**
     * 营业日期
     */
    @ApiModelProperty("营业日期")
    private String businessDay;

    /**
     * 营业时间
     */
    @ApiModelProperty("营业时间")
    private String businessStartTime;

    /**
     * 营业时间
     */
    @ApiModelProperty("营业时间")
    private String businessEndTime;

    /**
     * 药商id
     */
    @ApiModelProperty("药商id")
    private String pharmaceuticalCompanyId;

    /**
     * 药商名称
     */
    @ApiModelProperty("药商名称")
    private String pharmaceuticalCompanyName;



    /**
     * 用户经度
     */
    @ApiModelProperty("用户经度")
    private Double userLongitude;
    /**
     * 用户纬度
     */
    @ApiModelProperty("用户纬度")
    private Double userLatitude;
    /**
     * 距离
     */
    @ApiModelProperty("距离")
    private String distance;

    private String distanceString;


}
