/*
 * Checked exception for patient operations, with an optional message.
 */
package com.tormeria.patient.server.exception;

public class PatientInfoException extends Exception {

    public PatientInfoException() {
    }

    public PatientInfoException(String message) {
        super(message);
    }
}
