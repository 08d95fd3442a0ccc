/*
 * Carries the attributes of an ICD item through plain getters and setters with no checks or
 * defaults: a name, a remark, an integer type, a mnemonic, and lists of mnemonic ids and ICD
 * codes. The class-level Jackson setting leaves null fields out of serialized JSON, so a field
 * that was never set is absent rather than written as null.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: icd项目属性类
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class IcdItemQO implements Serializable {

    /**
     * icd名称
     */
    private String icdName;

    /**
     * 描述
     */
    private String remark;

    /**
     * 项目类型
     */
    private Integer icdType;

    /**
     * 助记符
     */
    private String icdMnemonic;

    /**
     * 助记符id集合
     */
    private List<String> icdMnemonicIds;

    /**
     * icd编码集合
     */
    private List<String> icdCodes;

    public String getIcdName() {
        return icdName;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getIcdType() {
        return icdType;
    }

    public String getIcdMnemonic() {
        return icdMnemonic;
    }

    /**
     * Returns the stored list reference itself, so a caller who adds to it changes this object.
     */
    public List<String> getIcdMnemonicIds() {
        return icdMnemonicIds;
    }

    public List<String> getIcdCodes() {
        return icdCodes;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setIcdType(Integer icdType) {
        this.icdType = icdType;
    }

    public void setIcdMnemonic(String icdMnemonic) {
        this.icdMnemonic = icdMnemonic;
    }

    public void setIcdMnemonicIds(List<String> icdMnemonicIds) {
        this.icdMnemonicIds = icdMnemonicIds;
    }

    /**
     * Keeps the given list reference as is, null included.
     */
    public void setIcdCodes(List<String> icdCodes) {
        this.icdCodes = icdCodes;
    }
}
