package com.spring.boxes.dollar.support;

/**
 * Stand-in for the maker's com.spring.boxes.dollar.support.ApiException, a library that can't
 * be had: a business exception carrying an ApiStatus.Status.
 */
public class ApiException extends RuntimeException {

    private final ApiStatus.Status status;

    public ApiException(ApiStatus.Status status, String message) {
        super(message);
        this.status = status;
    }

    public ApiStatus.Status getStatus() {
        return status;
    }
}
