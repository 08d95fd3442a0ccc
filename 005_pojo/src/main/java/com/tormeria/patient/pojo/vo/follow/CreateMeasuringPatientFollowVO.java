/*
 * Holds the data for creating a follow-up for a patient: a patient data record, a pharmaceutical
 * company, the patient's disease parameters and the operator. The class has no validation or
 * Swagger annotations, so nothing here checks that any field is set. Callers fill it through
 * setters and read it back through getters. A nested DiseaseParameterVO pairs a patient disease
 * parameter id with a disease id.
 */
package com.tormeria.patient.pojo.vo.follow;

import com.tormeria.patient.pojo.bo.AccountInfoBO;

import java.util.List;

public class CreateMeasuringPatientFollowVO {
    /**
     * 患者数据id
     */
    private String thresholdPatientDataId;

    /**
     * 药企id
     */
    private String pharmaceuticalCompanyId;

    /**
     * 患者疾病参数
     */
    private List<String> patientDiseaseParameterVos;

    /**
     * 操作人id
     */
    private String optionUserId;

    /**
     * 操作人
     */
    private AccountInfoBO accountInfoBO;

    /**
     * 患者id
     */
    private String patientId;

    public String getThresholdPatientDataId() {
        return thresholdPatientDataId;
    }

    public String getPharmaceuticalCompanyId() {
        return pharmaceuticalCompanyId;
    }

    /**
     * The elements are String values rather than DiseaseParameterVO objects. The stored list
     * itself is returned, so changes made through it show up in this object.
     */
    public List<String> getPatientDiseaseParameterVos() {
        return patientDiseaseParameterVos;
    }

    public String getOptionUserId() {
        return optionUserId;
    }

    /**
     * optionUserId and accountInfoBO are set independently, and nothing here keeps them describing
     * the same operator.
     */
    public AccountInfoBO getAccountInfoBO() {
        return accountInfoBO;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setThresholdPatientDataId(String thresholdPatientDataId) {
        this.thresholdPatientDataId = thresholdPatientDataId;
    }

    public void setPharmaceuticalCompanyId(String pharmaceuticalCompanyId) {
        this.pharmaceuticalCompanyId = pharmaceuticalCompanyId;
    }

    public void setPatientDiseaseParameterVos(List<String> patientDiseaseParameterVos) {
        this.patientDiseaseParameterVos = patientDiseaseParameterVos;
    }

    public void setOptionUserId(String optionUserId) {
        this.optionUserId = optionUserId;
    }

    public void setAccountInfoBO(AccountInfoBO accountInfoBO) {
        this.accountInfoBO = accountInfoBO;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * This class is static nested, so it can be created without an outer instance. The no-argument
     * constructor leaves both fields null, and the two-argument constructor sets the parameter id
     * and then the disease id.
     */
    public static class DiseaseParameterVO {
        private String patientDiseaseParameterId;
        private Long diseaseId;

        public String getPatientDiseaseParameterId() {
            return patientDiseaseParameterId;
        }

        public Long getDiseaseId() {
            return diseaseId;
        }

        public void setPatientDiseaseParameterId(String patientDiseaseParameterId) {
            this.patientDiseaseParameterId = patientDiseaseParameterId;
        }

        public void setDiseaseId(Long diseaseId) {
            this.diseaseId = diseaseId;
        }

        public DiseaseParameterVO() {
        }

        public DiseaseParameterVO(String patientDiseaseParameterId, Long diseaseId) {
            this.patientDiseaseParameterId = patientDiseaseParameterId;
            this.diseaseId = diseaseId;
        }
    }
}
