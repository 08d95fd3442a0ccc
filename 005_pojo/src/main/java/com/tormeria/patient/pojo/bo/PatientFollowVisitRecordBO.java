/*
 * Extends the follow-visit record model with fields for saving or showing a visit: an operation
 * type, a recording URL, and the call status both as a raw value and as text.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.PatientFollowVisitRecord;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PatientFollowVisitRecordBO extends PatientFollowVisitRecord implements Serializable {
    /**
     * 新增、编辑 操作类型
     */
    private Integer operationType;
    /**
     * oss地址
     */
    private String recordingOssUrl;
    /**
     * 通话状态
     */
    private String callStatus;
    /**
     * 通话状态
     */
    private String callStatusStr;
}
