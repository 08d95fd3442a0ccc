package com.tormeria.patient.pojo.vo.main.ml;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

// 批量下载订单信息EXCEL请求对象
@Data
@ApiModel("批量下载订单信息EXCEL请求对象")
public class DownloadMainExcelReqVO {

    /**
     * 处方ID数组【必填】
     */
    @ApiModelProperty("处方ID数组【必填】")
    private List<String> mainIds;

}
