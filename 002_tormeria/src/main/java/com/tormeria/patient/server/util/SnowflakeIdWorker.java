package com.tormeria.patient.server.util;

import com.tormeria.patient.server.config.UniqueID;

import org.springframework.stereotype.Component;

/**
 * 雪花id: draws on the id generator that config.UniqueID sets up.
 */
@Component
public class SnowflakeIdWorker {

    private final UniqueID uniqueID;

    public SnowflakeIdWorker(UniqueID uniqueID) {
        this.uniqueID = uniqueID;
    }

    public long nextId() {
        return uniqueID.nextId();
    }
}
