/*
 * Holds one field, username, which is the lookup key of this request.
 */
package com.tormeria.patient.common;

import lombok.Data;

@Data
public class SearchAccountVO {

    private String username;
}
