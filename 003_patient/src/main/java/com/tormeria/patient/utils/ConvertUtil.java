package com.tormeria.patient.utils;

/**
 * The same conversions as the pojo module's ConvertUtil, under the name 003's callers import.
 */
public class ConvertUtil extends com.tormeria.patient.pojo.utils.ConvertUtil {
}
