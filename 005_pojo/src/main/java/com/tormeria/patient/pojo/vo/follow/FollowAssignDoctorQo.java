/*
 * Request that assigns one or more follow-up tasks to a single pharmacist. Lombok generates the
 * accessors, equals, hashCode and toString. The all-args constructor takes the fields in
 * declaration order, so reordering the fields changes its parameter order.
 */
package com.tormeria.patient.pojo.vo.follow;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FollowAssignDoctorQo {
    @ApiModelProperty(value = "回访任务id")
    private List<String> followTaskIds;

    @ApiModelProperty(value = "分配药师id")
    private String accountId;

    @ApiModelProperty(value = "分配药师名称")
    private String accountName;

    @ApiModelProperty(value = "分配药师手机号")
    private String telephone;

    @ApiModelProperty(value = "分配药师工号")
    private String accountEmpNo;
}
