/*
 * An Application subclass that declares no members of its own.
 */
package com.garvefen.message;

import android.app.Application;

public final class MessageApplication extends Application {
}
