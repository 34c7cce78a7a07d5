/*
 * Fixture class whose private field, max = 5, the holder reads by name.
 */
package com.welrilia.common.constholder.consts;

import com.welrilia.common.constholder.ConstSerializable;

@ConstSerializable
public class Limits {
    private int max = 5;
}
