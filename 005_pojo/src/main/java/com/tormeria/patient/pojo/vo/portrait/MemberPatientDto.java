/*
 * Lombok data holder for a patient id, store id and creation time, all kept as strings.
 */
package com.tormeria.patient.pojo.vo.portrait;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MemberPatientDto {

    private String patientId;

    private String storeId;

    private String creatTime;

}
