/*
 * Lombok-built container for chart series. xAxisTime supplies the labels, and each other list
 * carries one card tier's values as strings.
 */
package com.tormeria.patient.pojo.vo.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * @Description: 会员卡分布走势折线图
 **/
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MemberDegLineTrendVo {
    @ApiModelProperty("时间轴")
    private List<String> xAxisTime;

    /**
     * List lengths are not checked here, so alignment with xAxisTime rests on whoever fills them.
     */
    @ApiModelProperty("普卡会员数组")
    private List<String> commonMemberList;

    @ApiModelProperty("铜卡会员数组")
    private List<String> copperMemberList;

    @ApiModelProperty("银卡会员数组")
    private List<String> sliverMemberList;

    @ApiModelProperty("金卡会员数组")
    private List<String> goldMemberList;

    @ApiModelProperty("钻石会员数组")
    private List<String> diamondMemberList;
}
