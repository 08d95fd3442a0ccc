package com.tormeria.patient.pojo.vo.rational;

import lombok.Data;

import java.util.List;

/**
 * @ClassName DataListInfo
 * @Description 审方第三方接口 【data_lst】数组对象data_lst[]里面的对象
 **/
@Data
public class DataListInfo {
    /** 商品ID(药品用药审查)或者诊断编码(诊断用药审查)  */
    private String drug_lo_id;
    /** 商品通用名 (药品用药审查)或者诊断名称(诊断用药审查)  */
    private String drug_lo_name;
    /** 订单id  */
    private String order_id;
    /** 订单明细id  */
    private String order_sub_id;
    /** 告警级别  */
    private String pm;
    /** 用药审查信息列表  */
    private List<CheckInfoList> check_info_list;
}
