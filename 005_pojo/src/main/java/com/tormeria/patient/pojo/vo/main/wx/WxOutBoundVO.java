/*
 * Bundles account settings, paging values and call-specific values; fields a caller does not set
 * stay null.
 */
package com.tormeria.patient.pojo.vo.main.wx;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Credentials and parameters of one Tencent CCC / ASR call.
 */
@Data
public class WxOutBoundVO {
    private String secretId;
    private String secretKey;
    private Long sdkAppId;
    private String endpoint;
    /**
     * Paging values are Long, not Integer.
     */
    private Long pageSize;
    private Long pageNumber;
    @ApiModelProperty(value = "坐席账号")
    private String seatUserId;
    /**
     * staffList is an array, and Lombok's accessors hand out the same array rather than a copy.
     */
    @ApiModelProperty(value = "坐席账号列表")
    private String[] staffList;
    @ApiModelProperty(value = "录音识别回调地址")
    private String cllbackUrl;
    @ApiModelProperty(value = "录音地址")
    private String url;
}
