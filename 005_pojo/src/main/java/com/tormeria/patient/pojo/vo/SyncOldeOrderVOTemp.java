/*
 * Holds a plan start and end time as strings, bound by Jackson to the JSON keys planStart and
 * planEnd.
 */
package com.tormeria.patient.pojo.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class SyncOldeOrderVOTemp {
    @JsonProperty("planStart")
    private String planStart;//计划开始时间
    @JsonProperty("planEnd")
    private String planEnd; //计划结束时间
}
