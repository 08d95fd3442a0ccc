/*
 * Carries an order's action state, current count and planned time windows, bound to JSON by
 * Jackson with Lombok-generated accessors.
 */
package com.tormeria.patient.pojo.vo.order.three.platform;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class SyncOldeOrderVO {


    @JsonProperty("actionState")
    private String actionState;
    @JsonProperty("currentNum")
    private Integer currentNum;
    @JsonProperty("planDateTimes")
    private List<PlanDateTimesDTO> planDateTimes;

    @Data
    public static class PlanDateTimesDTO {
        @JsonProperty("planStart")
        private String planStart;
        @JsonProperty("planEnd")
        private String planEnd;
    }
}
