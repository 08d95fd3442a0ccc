/*
 * Carries a query time, store id and template URL as strings, with Lombok getters, setters and
 * constructors.
 */
package com.tormeria.patient.pojo.qo.portrait;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MemberQueryDetailQo {
    private String queryTime;

    private String storeId;

    private String templateUrl;
}
