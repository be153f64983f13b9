package com.adobe.experiencecloud.target.client.impl.exception;

/**
 * Defines an public exception thrown by the Target Client API, extending standard Java exception.
 */
public class TargetClientException extends Exception {

    /**
     * Constructs a new Target Client exception, used to relay error messages.
     *
     * @param errorMessage The error thrown by the target client / API.
     */
    public TargetClientException(String errorMessage) {
        // Only the message is kept and no cause is attached. As a checked exception, callers must
        // catch or declare it.
        super(errorMessage);
    }
}
