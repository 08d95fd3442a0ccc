/*
 * Wraps a list of IcdItemBO items returned as the disease tree.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.IcdItemBO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class IcdItemTreeVo {
    @ApiModelProperty("疾病树")
    private List<IcdItemBO> list;
}
