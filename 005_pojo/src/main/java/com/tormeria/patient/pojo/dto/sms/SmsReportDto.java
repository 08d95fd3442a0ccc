/*
 * Holds one delivery report for a sent SMS. The no-args constructor is private, so other code
 * builds it through the all-args constructor in field order.
 */
package com.tormeria.patient.pojo.dto.sms;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class SmsReportDto {

    private String receiveStatus;

    private String smsid;

    private String mobile;

    private String receiveCode;

    private String reportTime;

    private String desc;

}
