/*
 * Declares an empty final class with no fields or methods.
 */
package com.jalmezo.base.data.response;

public final class BaseListResult {

}
