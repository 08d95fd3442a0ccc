/*
 * Carries the paging, clerk, store, time-range and region filters for a chronic-record query, with
 * Lombok @Data generating the accessors, equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.dto.chronic;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

import javax.validation.constraints.NotNull;

@Data
public class QueryChronicInfoDto {

    @ApiModelProperty("当前页")
    private Integer pageIndex;
    @ApiModelProperty("页容量")
    private Integer pageSize;
    @ApiModelProperty("店员姓名/电话")
    private String nameOrPhone;
    @ApiModelProperty("店员工号")
    private String empNo;
    @ApiModelProperty("门店编码")
    private String storeCode;
    /**
     * Start and end times are kept as plain strings, so nothing here checks their format or order.
     */
    @ApiModelProperty("开始时间")
    private String startTime;
    @ApiModelProperty("结束时间")
    private String endTime;
    @ApiModelProperty("省")
    private String provinceCode;
    @ApiModelProperty("市")
    private String cityCode;
    @ApiModelProperty("区")
    private String districtCode;
    @ApiModelProperty("导出标识，1：店员，2：门店")
    @NotNull(message = "查询类型empOrStore不可为空")
    private Integer empOrStore;
    @ApiModelProperty("员工所属门店")
    @NotNull(message = "员工所属门店empStoreId不可为空")
    private String empStoreId;
    @ApiModelProperty("门店ID集合")
    private List<String> storeIdlist;
    @ApiModelProperty("药商id")
    private String pharCompanyId;

    private String accountId;
    private Long lyCn;
    private String ylId;
    private String storeId;
    private Map<Long,String> allTemplate;

}
