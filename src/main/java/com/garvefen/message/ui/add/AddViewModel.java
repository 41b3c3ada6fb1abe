/*
 * Declares a final view model class for the add screen with no fields or methods.
 */
package com.garvefen.message.ui.add;

public final class AddViewModel {
}
