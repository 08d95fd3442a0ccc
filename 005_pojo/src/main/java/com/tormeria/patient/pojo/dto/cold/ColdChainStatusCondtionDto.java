/*
 * Carries the inputs of a cold-chain delivery status update: the acting user, the courier, the
 * delivery record id, the status, the start and arrival times, the pickup and sign-off image URLs
 * and the failure reason. Lombok adds accessors, a no-arg constructor and a constructor taking all
 * ten fields in declared order.
 */
package com.tormeria.patient.pojo.dto.cold;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ColdChainStatusCondtionDto {
    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("配送人员id")
    private String sendPerson;

    /**
     * Times are plain strings, and nothing here checks their format.
     */
    @ApiModelProperty("配送开始时间")
    private String deliverStartTime;

    @ApiModelProperty("冷链配送主表id")
    private Long coldChainId;

    @ApiModelProperty("取货图片url")
    private String pickSignUrls;

    @ApiModelProperty("配送失败原因")
    private String deliverFailReason;

    @ApiModelProperty("签收图片url")
    private String deliverSignUrls;

    @ApiModelProperty("患者签收图片")
    private String receiverSignUrl;
    @ApiModelProperty("配送状态")
    private Integer deliverStatus;
    @ApiModelProperty("到达时间")
    private String deliverEndTime;


}
