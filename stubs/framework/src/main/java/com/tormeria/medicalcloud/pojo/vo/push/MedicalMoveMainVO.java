// Stand-in for the maker's medical-cloud library (not served by any registry): only the members this project calls.
package com.tormeria.medicalcloud.pojo.vo.push;

import java.util.List;

import lombok.Data;

/** A whole prescription as moved between pharmacy and the prescription-circulation platform. */
@Data
public class MedicalMoveMainVO {

    private DrugMainEntityPushVO drugMainEntity;
    private DiagnosticEntityPushVO diagnosticEntity;
    private DrugPrescriptionEntityPushVO drugPrescriptionEntity;
    private List<DrugDetailEntityPushVO> drugDetailEntity;
    private Integer prescriptionType;
    private Integer isCallBack;
    private Integer isHaveAudit;
    private Integer sourceType;
}
