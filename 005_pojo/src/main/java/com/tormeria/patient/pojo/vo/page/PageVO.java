/*
 * Paging input: page index and page size, both nullable Integers with no defaults set here.
 */
package com.tormeria.patient.pojo.vo.page;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PageVO {
    @ApiModelProperty(value = "当前页")
    private Integer pageIndex;

    @ApiModelProperty(value = "页容量")
    private Integer pageSize;
}
