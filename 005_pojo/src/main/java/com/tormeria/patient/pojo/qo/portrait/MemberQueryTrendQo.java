/*
 * Carries the login user id, query time, query type and scene for a member trend query; Lombok
 * supplies accessors and an all-args constructor that takes the fields in their declared order.
 */
package com.tormeria.patient.pojo.qo.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MemberQueryTrendQo {

    @ApiModelProperty("登录人id")
    private String userId;

    @ApiModelProperty("查询时间")
    private String queryTime;

    @ApiModelProperty("查询类型：按门店统计/按片区统计")
    private Integer queryType;

    @ApiModelProperty("查询场景")
    private Integer sceneType;

}
