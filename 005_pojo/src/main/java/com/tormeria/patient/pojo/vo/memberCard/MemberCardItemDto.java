package com.tormeria.patient.pojo.vo.memberCard;

import lombok.Data;

/**
 * One entry of a WeChat member card's common_field_list / custom_field_list.
 */
@Data
public class MemberCardItemDto {
    private String name;
    private String value;
}
