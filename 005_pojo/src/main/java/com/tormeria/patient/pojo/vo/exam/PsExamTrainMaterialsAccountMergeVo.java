/*
 * Pairs one training material with one account by their string ids, under a numeric row id.
 */
package com.tormeria.patient.pojo.vo.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PsExamTrainMaterialsAccountMergeVo {
    private Long id;

    @ApiModelProperty(value = "培训材料id")
    private String materialsId;

    @ApiModelProperty(value = "账号id")
    private String accountId;
}
