/*
 * Hilt component contract that fills SignFragment's injected members, called from
 * Hilt_SignFragment.inject.
 */
package com.garvefen.user.ui.login;

public interface SignFragment_GeneratedInjector {
    void injectSignFragment(SignFragment signFragment);
}
