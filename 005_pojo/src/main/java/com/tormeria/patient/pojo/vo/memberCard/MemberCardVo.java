/*
 * Response holding encryptCardId and biz strings, with Lombok accessors and constructors.
 */
package com.tormeria.patient.pojo.vo.memberCard;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 会员卡响应体
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MemberCardVo {

    private String encryptCardId;

    private String biz;
}
