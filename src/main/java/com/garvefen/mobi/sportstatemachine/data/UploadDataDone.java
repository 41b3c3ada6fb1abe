/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.garvefen.mobi.sportstatemachine.data;

public final class UploadDataDone {
}
