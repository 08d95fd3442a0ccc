/*
 * Contract for handlers that act on a parsed WeChat member-card event field map.
 */
package com.tormeria.patient.service.memberCard;

import java.util.Map;

public interface IMemberCardEventHandle {

    /**
     * 处理卡卷事件
     *
     * @param param 入参
     */
    void dealMemberCard(Map<String,String> param);
}
