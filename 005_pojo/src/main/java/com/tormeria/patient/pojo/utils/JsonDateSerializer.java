/*
 * Jackson serializer that reduces a Date to its calendar day and drops the time of day.
 */
package com.tormeria.patient.pojo.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes a Date as a "yyyy-MM-dd" string.
 */
public class JsonDateSerializer extends JsonSerializer<Date> {

    @Override
    public void serialize(Date date, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // A new formatter is built on each call, so no SimpleDateFormat is shared across threads;
        // it uses the JVM default time zone.
        gen.writeString(new SimpleDateFormat("yyyy-MM-dd").format(date));
    }
}
