/*
 * Writes any object to a JSON string through one shared Jackson ObjectMapper. Jackson's checked
 * processing failure is rethrown as the unchecked CommonsException, with the original as its
 * cause.
 */
package cn.com.pellevio.fw.commons.utils;

import cn.com.pellevio.fw.commons.CommonsException;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON facade over Jackson.
 */
public final class JsonUtilsHelper {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static String toJson(Object object) {
        try {
            return MAPPER.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new CommonsException(e);
        }
    }

}
