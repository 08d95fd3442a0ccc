/*
 * Paged query of package usage details for a user and brand, filtered by package type.
 */
package com.tormeria.patient.pojo.vo.payAccount;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PackageQueryDetailQo {
    private String userId;
    private String brandId;
    @ApiModelProperty(value = "当前页")
    private Integer pageIndex;
    @ApiModelProperty(value = "页容量")
    private Integer pageSize;
    /**
     * Only the type codes listed in the label are defined.
     */
    @ApiModelProperty(value = "套餐类型 2短信(提醒类) 3短信(营销类) 4外呼语音")
    private Integer type;
}
