package app.remote;

import e0.c_2;

/**
 * Result of the check endpoint; AdsController treats status below zero as refusal.
 */
public class StatusResponse {
    @c_2("status")
    public int status;
}
