/*
 * Extends the currency diagnosis model with an operation type. It also takes over the inherited
 * ICD name and code list accessors, storing both values in fields declared here.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.ConditionCurrencyDiagnosis;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ConditionCurrencyDiagnosisBO extends ConditionCurrencyDiagnosis implements Serializable {
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }
    /**
     * icd名称列表
     */
    private String icdNameList;
    /**
     * icd编码列表
     */
    private String icdCodeList;

    /**
     * These overrides send the inherited ICD getters and setters to this class's own fields.
     * Through any reference to this type, get and set use these fields, and whatever the parent
     * implementations do is bypassed. Values set before the object became this type are not seen
     * here.
     */
    @Override
    public String getIcdNameList() {
        return icdNameList;
    }
    @Override
    public String getIcdCodeList() {
        return icdCodeList;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
    /**
     * Paired with the getter override above. Changing only one of the pair would split reads and
     * writes between different storage.
     */
    @Override
    public void setIcdNameList(String icdNameList) {
        this.icdNameList = icdNameList;
    }
    @Override
    public void setIcdCodeList(String icdCodeList) {
        this.icdCodeList = icdCodeList;
    }
}
