/*
 * Feature kinds named by constant name in product and user feature JSON.
 */
package com.valnero.net.net.constants;

public enum FeatureEnum {
    MAP_VR
}
