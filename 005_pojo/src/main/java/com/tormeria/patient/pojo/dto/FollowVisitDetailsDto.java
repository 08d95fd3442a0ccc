/*
 * Follow-up visit details: every field of the visit record it extends, plus that visit's call
 * recordings and call log. The Lombok equality compares only these two added fields, never the
 * inherited ones.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.model.PatientFollowVisitRecord;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @desc : 回访详情
 */
@EqualsAndHashCode(callSuper = false)
@ApiModel("回访详情")
@Data
public class FollowVisitDetailsDto extends PatientFollowVisitRecord {

    @ApiModelProperty("回访录音")
    private List<CallRecordingDto> callRecordingDtoList;

    @ApiModelProperty("回访通话记录")
    private CallLogDto callLogDto;
}
