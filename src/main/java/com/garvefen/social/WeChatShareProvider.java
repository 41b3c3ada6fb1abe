/*
 * Subclasses FileProvider without adding anything, so it behaves exactly as FileProvider does.
 */
package com.garvefen.social;

import androidx.core.content.FileProvider;

public final class WeChatShareProvider extends FileProvider {
}
