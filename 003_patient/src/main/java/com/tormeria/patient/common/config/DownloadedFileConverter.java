package com.tormeria.patient.common.config;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.stereotype.Component;

/**
 * Export endpoints write their workbook or zip straight into the response (ExcelUtils, ZipUtils) and then return a
 * BaseResponse. Once the response carries the file's content type, that return value has nothing more to add:
 * this converter accepts it for those types and writes nothing, so the file goes out as it was written.
 */
@Component
public class DownloadedFileConverter implements HttpMessageConverter<Object> {

    private static final List<MediaType> FILE_TYPES = Arrays.asList(
            MediaType.parseMediaType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
            MediaType.parseMediaType("application/vnd.ms-excel"),
            MediaType.parseMediaType("application/zip"));

    @Override
    public boolean canRead(Class<?> clazz, MediaType mediaType) {
        return false;
    }

    @Override
    public boolean canWrite(Class<?> clazz, MediaType mediaType) {
        return mediaType != null && FILE_TYPES.stream().anyMatch(type -> type.includes(mediaType));
    }

    @Override
    public List<MediaType> getSupportedMediaTypes() {
        return FILE_TYPES;
    }

    @Override
    public Object read(Class<?> clazz, HttpInputMessage inputMessage) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void write(Object o, MediaType contentType, HttpOutputMessage outputMessage) {
        // the file is already in the response
    }
}
