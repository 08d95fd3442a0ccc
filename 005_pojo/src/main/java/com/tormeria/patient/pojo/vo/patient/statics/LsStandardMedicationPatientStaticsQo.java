/*
 * Holds one statistics query's filters (purchase time range, store and drug ids, patient name,
 * phone, ID card, id list) and its paging values. Lombok generates accessors and both
 * constructors; the all-args one follows field order, so reordering fields changes its parameters.
 */
package com.tormeria.patient.pojo.vo.patient.statics;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class LsStandardMedicationPatientStaticsQo {

    private String userId;

    @ApiModelProperty(value = "开始页")
    private Integer pageIndex;

    @ApiModelProperty(value = "页大小")
    private Integer pageSize;

    private Boolean isPage;

    /**
     * Purchase times stay plain strings; nothing here parses them or checks their format.
     */
    @ApiModelProperty("购药开始时间")
    private String buyDrugStartTime;

    @ApiModelProperty("购药结束时间")
    private String buyDrugEndTime;

    @ApiModelProperty("所属门店")
    private List<String> storeIds;

    @ApiModelProperty("购买药品id")
    private String drugId;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("患者手机号")
    private String patientPhone;

    @ApiModelProperty("患者身份证号")
    private String patientIdCard;

    @ApiModelProperty("患者id集合")
    private List<String> pidList;
}
