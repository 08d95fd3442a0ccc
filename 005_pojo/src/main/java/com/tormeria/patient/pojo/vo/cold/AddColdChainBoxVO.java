/*
 * Add-or-edit payload for one insulated box, holding its number, owning store, manufacturer,
 * status text and creator.
 */
package com.tormeria.patient.pojo.vo.cold;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("新增和修改保温箱")
public class AddColdChainBoxVO {
    @ApiModelProperty(value = "新增不传，修改传")
    private Long id;
    @ApiModelProperty(value = "保温箱编号")
    private String boxNumber;
    /**
     * storeName is carried beside storeId, and nothing here checks that the two match.
     */
    @ApiModelProperty(value = "门店id")
    private String storeId;
    @ApiModelProperty(value = "门店名称")
    private String storeName;
    @ApiModelProperty(value = "生产厂家")
    private String manufacturer;
    /**
     * boxStatus is a String, not an Integer code like the status fields of other payloads.
     */
    @ApiModelProperty(value = "保温箱状态")
    private String boxStatus;
    @ApiModelProperty(value = "创建人id")
    private String createId;
    @ApiModelProperty(value = "创建人名称")
    private String createPerson;
}
