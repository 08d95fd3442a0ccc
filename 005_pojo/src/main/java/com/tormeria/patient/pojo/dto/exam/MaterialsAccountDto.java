/*
 * Groups one store's learner accounts for the selected materials: a count, their ids, and merged
 * account view objects.
 */
package com.tormeria.patient.pojo.dto.exam;

import com.tormeria.patient.pojo.vo.exam.PsExamTrainMaterialsAccountMergeVo;
import lombok.Data;

import java.util.List;

/**
 * 所选物料所有学员的账号列表
 */
@Data
public class MaterialsAccountDto {
    private String storeId;

    private String storeName;

    private long num;

    private List<String> accountIds;

    private List<PsExamTrainMaterialsAccountMergeVo> accountMergeVos;
}
