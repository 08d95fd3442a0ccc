/*
 * Request carrying cardId, outerStr and appId as strings, with Lombok-generated accessors and
 * constructors.
 */
package com.tormeria.patient.pojo.vo.memberCard;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 会员卡请求体
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MemberCardQo {

    private String cardId;

    private String outerStr;

    private String appId;
}
