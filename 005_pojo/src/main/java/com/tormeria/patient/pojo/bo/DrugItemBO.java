/*
 * Extends the DrugItem model with display fields, namely brand name, chronic disease class and
 * type names and the drug's group names, plus a nested DrugFrequencyBO for dosage and an
 * operationType. All of these are plain holders filled by callers; nothing here derives one from
 * another or from the inherited fields, and Jackson omits whichever are null.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.DrugItem;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugItemBO extends DrugItem implements Serializable {
    /**
     * Null unless set, like every added field here.
     */
    private Integer operationType;
    /**
     * 品牌名称
     */
    private String pharmaceuticalName;
    /**
     * 慢病类别名称
     */
    private String chronicDiseaseClass;
    /**
     * 慢病类型名称
     */
    private String chronicType;
    /**
     * 药品属于分组名称
     */
    private String groupNames;

    /**
     * 用法用量
     */
    private DrugFrequencyBO drugFrequencyBO;

    public Integer getOperationType() {
        return operationType;
    }

    public String getPharmaceuticalName() {
        return pharmaceuticalName;
    }

    public String getChronicDiseaseClass() {
        return chronicDiseaseClass;
    }

    public String getChronicType() {
        return chronicType;
    }

    public String getGroupNames() {
        return groupNames;
    }

    /**
     * Returns the nested object itself, so changes made through it show on this item.
     */
    public DrugFrequencyBO getDrugFrequencyBO() {
        return drugFrequencyBO;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setPharmaceuticalName(String pharmaceuticalName) {
        this.pharmaceuticalName = pharmaceuticalName;
    }

    public void setChronicDiseaseClass(String chronicDiseaseClass) {
        this.chronicDiseaseClass = chronicDiseaseClass;
    }

    public void setChronicType(String chronicType) {
        this.chronicType = chronicType;
    }

    public void setGroupNames(String groupNames) {
        this.groupNames = groupNames;
    }

    public void setDrugFrequencyBO(DrugFrequencyBO drugFrequencyBO) {
        this.drugFrequencyBO = drugFrequencyBO;
    }
}
