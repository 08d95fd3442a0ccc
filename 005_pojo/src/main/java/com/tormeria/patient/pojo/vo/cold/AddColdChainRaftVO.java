/*
 * Add-or-edit payload for one ice pack, matching the insulated box payload field for field but
 * with raft names.
 */
package com.tormeria.patient.pojo.vo.cold;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("新增和修改冰排")
public class AddColdChainRaftVO {
    @ApiModelProperty(value = "新增不传，修改传")
    private Long id;
    @ApiModelProperty(value = "冰排编号")
    private String raftNumber;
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
     * raftStatus is free text rather than a numeric code.
     */
    @ApiModelProperty(value = "冰排状态")
    private String raftStatus;
    @ApiModelProperty(value = "创建人id")
    private String createId;
    @ApiModelProperty(value = "创建人名称")
    private String createPerson;
}
