/*
 * Hilt component contract that fills NewSignFragment's injected members, called from
 * Hilt_NewSignFragment.inject.
 */
package com.garvefen.user.ui.login;

public interface NewSignFragment_GeneratedInjector {
    void injectNewSignFragment(NewSignFragment newSignFragment);
}
