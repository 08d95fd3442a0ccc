/*
 * Looks up payment channel handlers by key. Spring passes every PayChanelHandle bean keyed by bean
 * name, and the map is copied once at construction.
 */
package com.tormeria.patient.service.sms.Pay;

import com.google.common.collect.Maps;

import java.util.Map;

import org.springframework.stereotype.Component;

//工厂
@Component("PayChanelFactory")
public class PayChanelFactory {

    Map<String, PayChanelHandle> payServiceMap = Maps.newHashMap();

    PayChanelFactory(Map<String, PayChanelHandle> handleMap){
        //拿到所有的对象
        payServiceMap.clear();
        handleMap.forEach(payServiceMap::put);
    }
    public PayChanelHandle getpayChanelByType(String type){

        // Returns null for an unregistered type; for example, "QR_CODE" resolves to
        // PayChanelHandleImpl.
        return payServiceMap.get(type);
    }

}
