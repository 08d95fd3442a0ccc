/*
 * Carries a list of store codes as its only field, with Lombok accessors.
 */
package com.tormeria.patient.pojo.vo;

import lombok.Data;

import java.util.List;

@Data
public class GetDrugMainTodoValueRequestVo {

    private List<String> storeCodes;
}
