/*
 * Carries the id of the prescription to delete and the acting user's id as plain, unvalidated
 * strings, read and written through simple accessors.
 */
package com.tormeria.patient.pojo.vo.main;

import io.swagger.annotations.ApiModel;

/**
 * 删除处方
 */
@ApiModel(value = "删除处方")
public class DeleteMainRequestVO {
    /**
     * 处方ids
     */
    private String mainId;
    /**
     * 用户id
     */
    private String optionUserId;

    public String getMainId() {
        return mainId;
    }

    public String getOptionUserId() {
        return optionUserId;
    }

    /**
     * Stores the value as given, including null.
     */
    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setOptionUserId(String optionUserId) {
        this.optionUserId = optionUserId;
    }
}
