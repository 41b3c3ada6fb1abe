/*
 * Lists three states: success, error and loading.
 */
package com.jalmezo.base.data.response;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
