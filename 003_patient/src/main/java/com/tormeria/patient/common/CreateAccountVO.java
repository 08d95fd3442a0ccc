package com.tormeria.patient.common;

import lombok.Data;

/**
 * SMS platform sub-account to create.
 */
@Data
public class CreateAccountVO {

    private String username;

    private String corp;

    private String password;
}
