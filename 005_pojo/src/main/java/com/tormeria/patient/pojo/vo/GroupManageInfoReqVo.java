/*
 * Create-or-update request for a drug group, carrying its name, the drug codes it holds and the
 * acting user.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class GroupManageInfoReqVo {
    @ApiModelProperty(value = "组别id，新增不传")
    private String id;
    @ApiModelProperty(value = "组别名称")
    private String groupName;
    @ApiModelProperty(value = "药品编码列表")
    private List<String> drugCodes;
    private String userId;
}
