/*
 * Records when a part of a medication record was last updated and by whom, the updater being held
 * in createPerson.
 */
package com.tormeria.patient.pojo.bo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 药历各部分最近一次的更新
 */
@Data
public class PatientUpdateMedicineDto {
    @ApiModelProperty("更新时间")
    private Date updateTime;

    @ApiModelProperty("更新人")
    private String createPerson;
}
