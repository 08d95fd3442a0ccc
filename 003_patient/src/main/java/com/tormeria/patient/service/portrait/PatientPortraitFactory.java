/*
 * Holds the portrait handlers that Spring injects keyed by bean name, such as "rmf", and hands
 * back the one registered under a requested type key.
 */
package com.tormeria.patient.service.portrait;

import com.google.common.collect.Maps;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class PatientPortraitFactory {

    Map<String, IPatientPortraitHandle> patientPortraitHandleHashMap = Maps.newHashMap();

    PatientPortraitFactory(Map<String, IPatientPortraitHandle> handleMap) {
        patientPortraitHandleHashMap.clear();
        handleMap.forEach(patientPortraitHandleHashMap::put);
    }

    public IPatientPortraitHandle getChronicExportHandleByType(String type) {
        // An unregistered type yields null, so callers must check before use.
        return patientPortraitHandleHashMap.get(type);
    }
}
