package com.tormeria.patient.pojo.dto.sms;

import com.tormeria.patient.pojo.bo.PatientInfoBO;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Map;

/**
 * 计算发送短信条数的数据传输对象
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SmsCalSendSizeDto {

    /**
     * 接收短信手机号
     */
    private StringBuilder mobile;

    /**
     * 电话号码->人员信息的映射
     */
    private Map<String, PatientInfoBO> moblieToPatientInfoMap;

    /**
     * 短信内容
     */
    private String smsContents;

    /**
     * 短信实际内容：用于拼接
     */
    private StringBuilder totalSmsContents;
}
