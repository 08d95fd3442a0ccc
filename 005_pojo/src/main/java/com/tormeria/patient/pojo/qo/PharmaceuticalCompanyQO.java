/*
 * Query object for pharmaceutical company (brand) lookups: it extends PageVO, so it carries that
 * type's members along with a brand code, a brand name and the current user's id. Only userId is
 * constrained: @NotBlank rejects null, empty or whitespace-only values, but only when a Bean
 * Validation check runs on the object. The two brand fields may stay null.
 */
package com.tormeria.patient.pojo.qo;

import com.tormeria.patient.pojo.vo.page.PageVO;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PharmaceuticalCompanyQO extends PageVO implements Serializable {


    @ApiModelProperty(value = "品牌编码")
    private String pharmaceuticalCode;


    @ApiModelProperty(value = "品牌名称")
    private String pharmaceuticalCompanyName;


    @ApiModelProperty(value = "当前用户id")
    @NotBlank(message = "当前用户id不能为空")
    private String userId;




    public String getPharmaceuticalCode() {
        return pharmaceuticalCode;
    }

    public String getPharmaceuticalCompanyName() {
        return pharmaceuticalCompanyName;
    }

    public String getUserId() {
        return userId;
    }

    public void setPharmaceuticalCode(String pharmaceuticalCode) {
        this.pharmaceuticalCode = pharmaceuticalCode;
    }

    public void setPharmaceuticalCompanyName(String pharmaceuticalCompanyName) {
        this.pharmaceuticalCompanyName = pharmaceuticalCompanyName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
