/*
 * One drug line of a cash order sent out: goods code, line id, prescription flag and quantity.
 */
package com.tormeria.patient.pojo.vo.order.three.yingke;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class SyncCashOrderDetail {
    @ApiModelProperty(value = "药品编码")
    private String goodsid;
    @ApiModelProperty(value = "明细id")
    private String orderdtlid;
    /**
     * The flag is a string; only "1" means a prescription drug.
     */
    @ApiModelProperty(value = "是否处方药 1是")
    private String ispresflag;
    /**
     * A BigDecimal quantity allows fractional amounts.
     */
    @ApiModelProperty(value = "数量")
    private BigDecimal goodsqty;
}
