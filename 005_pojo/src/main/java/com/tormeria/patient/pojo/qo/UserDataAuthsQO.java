/*
 * Serializable request describing a user's data access, with an auth level, a single brand id and
 * a list of brand ids.
 */
package com.tormeria.patient.pojo.qo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class UserDataAuthsQO implements Serializable {
    @ApiModelProperty("用户id")
    private String userId;

    @ApiModelProperty("权限级别")
    private Integer authLevel;

    @ApiModelProperty("品牌id")
    private String pharmacyId;

    @ApiModelProperty("品牌id集合")
    private List<String> brandIds;
}
