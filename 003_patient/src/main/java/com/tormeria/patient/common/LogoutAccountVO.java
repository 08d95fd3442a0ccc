/*
 * Carries one field, the username of the account this request targets.
 */
package com.tormeria.patient.common;

import lombok.Data;

@Data
public class LogoutAccountVO {

    private String username;
}
