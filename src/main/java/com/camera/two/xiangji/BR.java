/*
 * Data binding id holder that defines only _all, with value 0.
 */
package com.camera.two.xiangji;

public class BR {
  public static final int _all = 0;
}
