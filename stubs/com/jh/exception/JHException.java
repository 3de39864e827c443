package com.jh.exception;

/** Stand-in for the maker's checked exception. */
public class JHException extends Exception {
    public JHException(String message) {
        super(message);
    }
}
