/*
 * Empty class that declares no fields or methods.
 */
package com.camera.two.xiangji;

public class DataBindingTriggerClass {
}
