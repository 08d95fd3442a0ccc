/*
 * Holds one package consumption row for spreadsheet export and Swagger docs; easypoi @Excel maps
 * each field to a 15-wide column titled by its label, and Lombok generates accessors and both
 * constructors.
 */
package com.tormeria.patient.pojo.vo.payAccount;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PackageQueryDetailVo {
    @ApiModelProperty("门店编码")
    @Excel(name = "门店编码", width = 15)
    private String storeCode;
    @Excel(name = "门店名称", width = 15)
    @ApiModelProperty("门店名称")
    private String storeName;
    @Excel(name = "用户类型", width = 15)
    @ApiModelProperty("用户类型")
    private String personType;
    @Excel(name = "用户姓名", width = 15)
    @ApiModelProperty("用户姓名")
    private String patientName;
    @Excel(name = "手机号", width = 15)
    @ApiModelProperty("手机号")
    private String patientPhone;
    @Excel(name = "消费数量", width = 15)
    @ApiModelProperty("消费数量")
    private Integer consumerCount;
    @Excel(name = "消费内容", width = 15)
    @ApiModelProperty("消费内容")
    private String consumerContent;
    @Excel(name = "消费时间", width = 15)
    @ApiModelProperty("消费时间")
    private String consumerTime;
}
