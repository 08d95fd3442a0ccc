/*
 * Looks up a chronic export handler by bean name; Spring fills the constructor map with each
 * ChronicStatisticAndExportHandle bean keyed by name, such as ChronicStoreExport.
 */
package com.tormeria.patient.service.handle;

import com.google.common.collect.Maps;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component("ChronicExportFactory")
public class ChronicExportFactory {

    Map<String, ChronicStatisticAndExportHandle> chronicExportHandleMap = Maps.newHashMap();

    ChronicExportFactory(Map<String, ChronicStatisticAndExportHandle> handleMap) {
        chronicExportHandleMap.clear();
        handleMap.forEach(chronicExportHandleMap::put);
    }
    public ChronicStatisticAndExportHandle getChronicExportHandleByType(String type) {
        // An unknown type returns null.
        return chronicExportHandleMap.get(type);
    }

}
