/*
 * Holds one check warning as strings: level, colour, name, reference source and message.
 */
package com.tormeria.patient.pojo.vo.rational;

import lombok.Data;

@Data
public class CheckInfoList {
    private String warning_level;
    private String color;
    private String name;
    private String ref_source;
    private String warning_info;
}
