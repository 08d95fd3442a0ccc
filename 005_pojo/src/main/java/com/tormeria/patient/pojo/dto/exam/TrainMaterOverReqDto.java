/*
 * Identifies a training material within one employee's training record through empTrainId and
 * trainMaterialsId, plus an optional id of its own.
 */
package com.tormeria.patient.pojo.dto.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class TrainMaterOverReqDto {
    @ApiModelProperty("主键")
    private String id;

    @ApiModelProperty("店员培训记录id")
    private String empTrainId;

    @ApiModelProperty("培训材料id")
    private String trainMaterialsId;
}
