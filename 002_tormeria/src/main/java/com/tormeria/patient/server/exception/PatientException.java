/*
 * Checked exception carrying only a message, with no cause or code.
 */
package com.tormeria.patient.server.exception;

public class PatientException extends Exception {

    public PatientException(String message) {
        super(message);
    }
}
