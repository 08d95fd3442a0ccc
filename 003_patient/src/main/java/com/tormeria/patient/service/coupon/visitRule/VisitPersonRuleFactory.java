/*
 * Looks up a visit-person rule by its bean name.
 */
package com.tormeria.patient.service.coupon.visitRule;

import com.google.common.collect.Maps;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * @description: 回访人员规则工厂
 */
@Component
public class VisitPersonRuleFactory {

    Map<String, VisitPersonRule> ruleHashMap = Maps.newHashMap();

    /**
     * Spring passes every VisitPersonRule bean keyed by bean name, for example
     * VisitPersonRuleByCrossStore.
     */
    VisitPersonRuleFactory(Map<String, VisitPersonRule> handleMap){
        ruleHashMap.clear();
        handleMap.forEach(ruleHashMap::put);
    }
    public VisitPersonRule getVisitPersonRuleByType(String type) {
        // Unknown types yield null.
        return ruleHashMap.get(type);
    }


}
