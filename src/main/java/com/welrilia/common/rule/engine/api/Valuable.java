/*
 * Single accessor that lets ValueRepository.get read RList, RArray and Value entries alike.
 */
package com.welrilia.common.rule.engine.api;

public interface Valuable {
    Object getValue();
}
