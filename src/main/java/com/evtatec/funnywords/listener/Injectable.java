package com.evtatec.funnywords.listener;

/**
 * Implemented by activities and fragments that get their dependencies injected automatically.
 */
public interface Injectable {
}
