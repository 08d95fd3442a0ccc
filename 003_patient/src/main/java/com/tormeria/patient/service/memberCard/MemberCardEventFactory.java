/*
 * Holds every IMemberCardEventHandle bean Spring injects into the constructor, keyed by bean name,
 * and returns the handler whose name equals the requested event type, or null when none matches.
 */
package com.tormeria.patient.service.memberCard;

import com.google.common.collect.Maps;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class MemberCardEventFactory {

    Map<String, IMemberCardEventHandle> memberCardEventHandleHashMap = Maps.newHashMap();

    MemberCardEventFactory(Map<String, IMemberCardEventHandle> handleMap){
        this.memberCardEventHandleHashMap.clear();
        handleMap.forEach(this.memberCardEventHandleHashMap::put);
    }

    public IMemberCardEventHandle getMemberCardHandle(String type){
        return this.memberCardEventHandleHashMap.get(type);
    }
}
