package com.garvefen.social;

import q0.g.b.b;

/**
 * Declares no members of its own, so all behavior comes from the parent.
 */
public final class WeChatShareProvider extends b {
}
