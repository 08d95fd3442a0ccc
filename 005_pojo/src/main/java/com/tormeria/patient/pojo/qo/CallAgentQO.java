/*
 * Serializable query object carrying one agent email, compared by value via @Data.
 */
package com.tormeria.patient.pojo.qo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class CallAgentQO implements Serializable {
    @ApiModelProperty("坐席邮箱")
    private String mail;
}
