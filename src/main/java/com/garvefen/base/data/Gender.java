/*
 * Two-value gender enum; UserInfo.PhysiologicalData, by contrast, stores gender as a boolean.
 */
package com.garvefen.base.data;

public enum Gender {
    MALE,
    FEMALE
}
