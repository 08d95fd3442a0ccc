/*
 * Lombok @Data generates the accessors for all four fields, which are plain strings, status
 * included.
 */
package com.tormeria.patient.common;

import lombok.Data;

/**
 * SMS platform sub-account change.
 */
@Data
public class UpdateAccountVO {

    private String username;

    private String corp;

    private String password;

    private String status;
}
