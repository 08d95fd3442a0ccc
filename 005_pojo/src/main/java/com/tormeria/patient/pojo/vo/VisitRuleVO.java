/*
 * A plain data holder for one visit rule. Lombok @Data generates getters, setters, equals,
 * hashCode and toString, and @Accessors(chain = true) makes each setter return this, so calls can
 * be chained.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class VisitRuleVO {

    private  String id;
    @ApiModelProperty("录入人员")
    private String createPerson;

    @ApiModelProperty("回访类型")
    private Integer followType;

    @ApiModelProperty("触发方式")
    private Integer triggerMode;

    @ApiModelProperty("触发场景")
    private Integer triggerScenario;

    @ApiModelProperty("触发日期")
    private Integer triggerTime;

    @ApiModelProperty("分配优先级")
    private Integer assignPriority;

    @ApiModelProperty("持续周期")
    private Integer duration;

    /**
     * The IDs come as one String, not a list.
     */
    @ApiModelProperty("专项ID集合")
    private String totalIds;

    @ApiModelProperty("品牌ID")
    private String pharmaceuticalId;

    @ApiModelProperty("过药回访话术")
    private String overdoseScript;

}
