/*
 * Carries one batch patient update request: the acting user, the patient ids to change, the target
 * clerk, store and brand, and a split mode, with Lombok generating accessors and both
 * constructors.
 */
package com.tormeria.patient.pojo.dto.patient.nanhua;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 批量更新患者
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BatchUpdatePatientQo {

    private String userId;

    /**
     * Being a list, one request can name many patients, and nothing here checks it for null, empty
     * or duplicate ids.
     */
    private List<String> patientIds;

    @ApiModelProperty(value = "所属店员id")
    private String createPersonId;

    @ApiModelProperty(value = "所属门店id")
    private String storeId;

    @ApiModelProperty(value = "品牌id")
    private String brandId;

    /**
     * 拆分模式
     */
    private Integer splitType;

}
