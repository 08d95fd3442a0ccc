/*
 * Carries the request body for both creating and updating a cold-chain thermometer, with Lombok
 * generating accessors and Swagger annotations describing each field for the API docs.
 */
package com.tormeria.patient.pojo.vo.cold;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("新增和修改温度计")
public class AddColdChainThermometerVO {
    /**
     * Left null when creating a thermometer and set to the existing record's key when updating
     * one.
     */
    @ApiModelProperty("新增不传，修改传")
    private Long id;
    @ApiModelProperty("温度计编号")
    private String thermometerNumber;
    @ApiModelProperty("设备分组号")
    private String equipmentGroupNumber;
    @ApiModelProperty("设备iem")
    private String equipmentIem;
    @ApiModelProperty("门店id")
    private String storeId;
    @ApiModelProperty("门店名称")
    private String storeName;
    @ApiModelProperty("生产企业")
    private String manufacturer;
    /**
     * Status, purpose and device type are coded strings, so callers send "1" rather than the
     * number 1.
     */
    @ApiModelProperty("温度计状态 1正常 2异常 3停用")
    private String thermometerStatus;
    @ApiModelProperty("用途 1配送监控 2冷藏柜监控")
    private String purpose;
    @ApiModelProperty("设备类型 1温湿度双监控 2温度监控 3双温双湿监控")
    private String deviceType;
    @ApiModelProperty("备注")
    private String remark;
    @ApiModelProperty("创建人id")
    private String createId;
    @ApiModelProperty("创建人名称")
    private String createPerson;

}
