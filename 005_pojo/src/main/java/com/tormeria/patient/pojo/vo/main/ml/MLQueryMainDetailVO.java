package com.tormeria.patient.pojo.vo.main.ml;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

// 美零查看处方详情请求对象
@Getter
@Setter
@ApiModel("美零查看处方详情请求对象")
public class MLQueryMainDetailVO extends MLCommonRequestVO {

    /**
     * 处方id
     */
    @ApiModelProperty("处方id")
    private String mainId;

    /**
     * 请求源头
     */
    @ApiModelProperty("请求源头")
    private String type;

}
